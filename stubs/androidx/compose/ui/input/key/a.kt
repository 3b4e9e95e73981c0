// Stand-in: Compose ui's Key(nativeKeyCode) (Key.android.kt) under its R8 name a.a; hands on to it.
@file:Suppress("ClassName")

package androidx.compose.ui.input.key

object a {
    @JvmStatic fun a(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode
}
