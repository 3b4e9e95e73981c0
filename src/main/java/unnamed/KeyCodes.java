/*
 * Names a fixed set of key values. Each is built once when the class loads, by passing one integer
 * to androidx.compose.ui.input.key.a.a, and kept as a long. Blank lines group the letter, arrow,
 * paging and editing, deletion, clipboard and tab entries. The class is abstract and has no
 * members other than these constants, so callers use only its static fields.
 */
package unnamed;

public abstract class KeyCodes {
    /**
     * The letters are declared as A, C, H, V, Y, X, Z, so X follows Y here.
     */
    public static final long A = androidx.compose.ui.input.key.a.a(29);
    public static final long C = androidx.compose.ui.input.key.a.a(31);
    public static final long H = androidx.compose.ui.input.key.a.a(36);
    public static final long V = androidx.compose.ui.input.key.a.a(50);
    public static final long Y = androidx.compose.ui.input.key.a.a(53);
    public static final long X = androidx.compose.ui.input.key.a.a(52);
    public static final long Z = androidx.compose.ui.input.key.a.a(54);
    public static final long BACKSLASH = androidx.compose.ui.input.key.a.a(73);

    public static final long DPAD_LEFT = androidx.compose.ui.input.key.a.a(21);
    public static final long DPAD_RIGHT = androidx.compose.ui.input.key.a.a(22);
    public static final long DPAD_UP = androidx.compose.ui.input.key.a.a(19);
    public static final long DPAD_DOWN = androidx.compose.ui.input.key.a.a(20);

    public static final long PAGE_UP = androidx.compose.ui.input.key.a.a(92);
    public static final long PAGE_DOWN = androidx.compose.ui.input.key.a.a(93);
    public static final long MOVE_HOME = androidx.compose.ui.input.key.a.a(122);
    public static final long MOVE_END = androidx.compose.ui.input.key.a.a(123);
    public static final long INSERT = androidx.compose.ui.input.key.a.a(124);
    public static final long ENTER = androidx.compose.ui.input.key.a.a(66);

    public static final long DEL = androidx.compose.ui.input.key.a.a(67);
    public static final long FORWARD_DEL = androidx.compose.ui.input.key.a.a(112);

    public static final long PASTE = androidx.compose.ui.input.key.a.a(279);
    public static final long CUT = androidx.compose.ui.input.key.a.a(277);
    public static final long COPY = androidx.compose.ui.input.key.a.a(278);

    public static final long TAB = androidx.compose.ui.input.key.a.a(61);
}
