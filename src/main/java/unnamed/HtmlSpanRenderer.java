/*
 * Renders a tree of styled text entries as HTML, turning each entry's kind into a tag and its text
 * style into an inline CSS style attribute. toHtml works depth first: it opens the entry's tag,
 * writes the entry's escaped text, appends each child's rendered HTML in list order, then closes
 * the tag. The static table maps HTML tag names to styles, and several aliases share one style.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class HtmlSpanRenderer {
    public static final Map TAGS;

    static {
        // Aliases map to the same style: b and strong both give bold, and s, strike and del all
        // give strikethrough.
        TAGS = MapBuilders.mapOfPairs(new ValuePair[]{new ValuePair("b", TagStyles.BOLD), new ValuePair("strong", TagStyles.BOLD), new ValuePair("i", TagStyles.ITALIC), new ValuePair("em", TagStyles.ITALIC), new ValuePair("u", TagStyles.UNDERLINE), new ValuePair("ins", TagStyles.UNDERLINE), new ValuePair("s", TagStyles.STRIKETHROUGH), new ValuePair("strike", TagStyles.STRIKETHROUGH), new ValuePair("del", TagStyles.STRIKETHROUGH), new ValuePair("sub", TagStyles.SUBSCRIPT), new ValuePair("sup", TagStyles.SUPERSCRIPT), new ValuePair("mark", TagStyles.MARK), new ValuePair("small", TagStyles.SMALL), new ValuePair("h1", TagStyles.H1), new ValuePair("h2", TagStyles.H2), new ValuePair("h3", TagStyles.H3), new ValuePair("h4", TagStyles.H4), new ValuePair("h5", TagStyles.H5), new ValuePair("h6", TagStyles.H6)});
        // The reverse pairs give one tag name per style, always the shortest of its aliases.
        ValuePair[] reverse = new ValuePair[14];
        reverse[0] = new ValuePair(TagStyles.BOLD, "b");
        reverse[1] = new ValuePair(TagStyles.ITALIC, "i");
        reverse[2] = new ValuePair(TagStyles.UNDERLINE, "u");
        reverse[3] = new ValuePair(TagStyles.STRIKETHROUGH, "s");
        reverse[4] = new ValuePair(TagStyles.SUBSCRIPT, "sub");
        reverse[5] = new ValuePair(TagStyles.SUPERSCRIPT, "sup");
        reverse[6] = new ValuePair(TagStyles.MARK, "mark");
        reverse[7] = new ValuePair(TagStyles.SMALL, "small");
        reverse[8] = new ValuePair(TagStyles.H1, "h1");
        reverse[9] = new ValuePair(TagStyles.H2, "h2");
        reverse[10] = new ValuePair(TagStyles.H3, "h3");
        reverse[11] = new ValuePair(TagStyles.H4, "h4");
        reverse[12] = new ValuePair(TagStyles.H5, "h5");
        reverse[13] = new ValuePair(TagStyles.H6, "h6");
        MapBuilders.mapOfPairs(reverse);
    }

    /**
     * Returns an empty string for an empty entry, and its children are skipped too. Otherwise the
     * tag follows the entry's kind: a link becomes an a tag with its url as href and target
     * _blank, code becomes a code tag, and anything else becomes a span with no attributes.
     */
    public static String toHtml(SelectionEntry entry) {
        StringBuilder stringBuilder = new StringBuilder();
        ValuePair tag;
        if (entry.isEmpty()) {
            return "";
        }
        SpanKind kind = entry.kind;
        if (kind instanceof LinkSpan) {
            tag = new ValuePair("a", MapBuilders.mapOfPairs(new ValuePair[]{new ValuePair("href", ((LinkSpan) kind).url), new ValuePair("target", "_blank")}));
        } else if (kind instanceof CodeSpan) {
            tag = new ValuePair("code", EmptyAttributeMap.INSTANCE);
        } else {
            tag = new ValuePair("span", EmptyAttributeMap.INSTANCE);
        }
        String tagName = (String) tag.first;
        Map attributes = (Map) tag.second;
        StringBuilder attributeText = new StringBuilder();
        // Attribute values are written inside double quotes, so only ampersands and double quotes
        // need escaping.
        for (Map.Entry attribute : (Set<Map.Entry>) attributes.entrySet()) {
            // & is escaped before the quote so the &quot; added next is not escaped again.
            String attributeValue = String.valueOf((String) attribute.getValue()).replace("&", "&amp;").replace("\"", "&quot;");
            attributeText.append(" " + ((String) attribute.getKey()) + "=\"" + attributeValue + "\"");
        }
        TextStyleSpec style = entry.style;
        Intrinsics.checkNotNullParameter(style, "spanStyle");
        // Insertion order fixes the order of CSS properties in the output: color, font-size,
        // font-weight, font-style, letter-spacing, baseline-shift, background, text-decoration,
        // then text-shadow. A property is added only when the style sets it.
        Map linkedHashMap = new LinkedHashMap();
        long color = style.textColor.getColor();
        long unspecified = ColorValues.UNSPECIFIED;
        // A color equal to the UNSPECIFIED sentinel adds no property. The background check below
        // uses the same sentinel.
        if (color != unspecified) {
            linkedHashMap.put("color", CssEncoder.color(style.textColor.getColor()));
        }

        String value = null;

        if (!TextUnits.isUnspecified(style.fontSize)) {
            value = CssEncoder.size(new TextUnitValue(style.fontSize));
            // A size that CssEncoder returns as null is left out.
            if (value != null) {
                linkedHashMap.put("font-size", value);
            }
        }
        FontWeight fontWeight = style.fontWeight;
        if (fontWeight != null) {
            // Named weights map to their CSS numbers, so SemiBold gives 600. Any other weight is
            // written as its raw number.
            value = Intrinsics.areEqual(fontWeight, FontWeight.Thin) ? "100" : Intrinsics.areEqual(fontWeight, FontWeight.ExtraLight) ? "200" : Intrinsics.areEqual(fontWeight, FontWeight.Light) ? "300" : Intrinsics.areEqual(fontWeight, FontWeight.Normal) ? "400" : Intrinsics.areEqual(fontWeight, FontWeight.Medium) ? "500" : Intrinsics.areEqual(fontWeight, FontWeight.SemiBold) ? "600" : Intrinsics.areEqual(fontWeight, FontWeight.Bold) ? "700" : Intrinsics.areEqual(fontWeight, FontWeight.ExtraBold) ? "800" : Intrinsics.areEqual(fontWeight, FontWeight.Black) ? "900" : String.valueOf(fontWeight.weight);
            linkedHashMap.put("font-weight", value);
        }
        FontStyleValue fontStyle = style.fontStyle;
        if (fontStyle != null) {
            int styleValue = fontStyle.value;
            // Only a style value of 1 gives italic. A value of 0 or any other value gives normal.
            linkedHashMap.put("font-style", FontStyleValue.isEqual(styleValue, 0) ? "normal" : FontStyleValue.isEqual(styleValue, 1) ? "italic" : "normal");
        }

        long letterSpacing = style.letterSpacing;
        if (!TextUnits.isUnspecified(letterSpacing)) {
            String spacing = CssEncoder.size(new TextUnitValue(letterSpacing));
            if (spacing != null) {
                linkedHashMap.put("letter-spacing", spacing);
            }
        }
        BaselineShiftValue shift = style.baselineShift;
        if (shift != null) {
            // The exact multipliers -0.5, 0.5 and 0 become sub, super and baseline. Any other
            // multiplier is scaled by 100 and followed by a percent sign, so 0.25 becomes
            // CssEncoder's rendering of 25 followed by %.
            linkedHashMap.put("baseline-shift", Float.compare(shift.multiplier, -0.5f) == 0 ? "sub" : Float.compare(shift.multiplier, 0.5f) == 0 ? "super" : Float.compare(shift.multiplier, 0.0f) == 0 ? "baseline" : CssEncoder.number(shift.multiplier * 100) + "%");
        }
        long background = style.background;
        if (background != unspecified) {
            linkedHashMap.put("background", CssEncoder.color(background));
        }
        DecorationMask decoration = style.textDecoration;
        if (decoration != null) {
            // A mask equal to 3 means underline and line-through together. Any mask not matched
            // here writes none.
            linkedHashMap.put("text-decoration", Intrinsics.areEqual(decoration, DecorationMask.NONE) ? "none" : Intrinsics.areEqual(decoration, DecorationMask.UNDERLINE) ? "underline" : Intrinsics.areEqual(decoration, DecorationMask.LINE_THROUGH) ? "line-through" : Intrinsics.areEqual(decoration, new DecorationMask(3)) ? "underline line-through" : "none");
        }
        ShadowSpec shadow = style.shadow;
        if (shadow != null) {
            long offset = shadow.offset;
            // Written as x offset, y offset, blur radius and color, in that order.
            linkedHashMap.put("text-shadow", CssEncoder.length(PackedOffsets.getX(offset)) + " " + CssEncoder.length(PackedOffsets.getY(offset)) + " " + CssEncoder.length(shadow.blurRadius) + " " + CssEncoder.color(shadow.color));
        }
        String css = CssEncoder.style(linkedHashMap);
        // A plain span without attributes or style adds no markup.
        boolean wrapInTag = true;
        // A link always has attributes and code uses its own tag name, so only a bare span with no
        // style can skip the wrapper.
        if (Intrinsics.areEqual(tagName, "span") && attributes.isEmpty() && css.length() <= 0) {
            wrapInTag = false;
        }
        if (wrapInTag) {
            stringBuilder.append("<" + tagName + attributeText);
            if (css.length() > 0) {
                stringBuilder.append(" style=\"" + css + "\"");
            }
            stringBuilder.append(">");
        }
        String text = entry.text;
        Intrinsics.checkNotNullParameter(text, "input");
        // Only the entry's own text is escaped here. Child output is already HTML and is appended
        // as it is.
        stringBuilder.append(HtmlEscapers.DEFAULT.escape(text));
        List children = entry.children;
        int size = children.size();
        // Children are rendered recursively after the text, so they appear inside this entry's tag
        // in list order.
        for (int i = 0; i < size; i++) {
            stringBuilder.append(toHtml((SelectionEntry) children.get(i)));
        }
        if (wrapInTag) {
            stringBuilder.append("</" + tagName + ">");
        }
        String html = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(html, "toString(...)");
        return html;
    }

}
