package unnamed;

import java.nio.charset.Charset;

public abstract class Charsets {
    public static final Charset UTF_8;

    static {
        // Only UTF-8 is kept. forName throws for a missing charset, so class initialization fails
        // if any listed charset is absent.
        Charset charset = Charset.forName("UTF-8");
        CoreUtils.checkExpressionNotNull("forName(...)", charset);
        UTF_8 = charset;
        CoreUtils.checkExpressionNotNull("forName(...)", Charset.forName("UTF-16"));
        CoreUtils.checkExpressionNotNull("forName(...)", Charset.forName("UTF-16BE"));
        CoreUtils.checkExpressionNotNull("forName(...)", Charset.forName("UTF-16LE"));
        CoreUtils.checkExpressionNotNull("forName(...)", Charset.forName("US-ASCII"));
        CoreUtils.checkExpressionNotNull("forName(...)", Charset.forName("ISO-8859-1"));
    }
}
