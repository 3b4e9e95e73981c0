/*
 * Holds two unrelated three-argument callbacks behind one Function3 and picks one by the variant
 * set in its constructor. With variant 0 it handles an opening HTML tag. It pushes the tag onto a
 * shared stack, parses the inline style attribute into span and paragraph styles, and adds
 * paragraphs and nested spans to lists owned by the caller. Two mutable boxes carry the current
 * span and a pending block tag between calls. With variant 1 it emits a Compose column that
 * renders one of several screens chosen by the ScreenState subtype and hands the five stored
 * callbacks to them. Both branches return Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda arity is 3 via super(3). The six Object fields are reinterpreted per variant, so any
 * change to a constructor's field assignments must be matched by the casts in invoke.
 */
public final class MultiFunction3 extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    /**
     * 0 selects the HTML start-tag handler and any other value falls to the default branch, the
     * layout renderer; the constructors assign only 0 or 1.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Layout variant: the screen state and five callbacks are stored in parameter order, first
     * through sixth, and the default branch reads them back in the same order.
     */
    public MultiFunction3(ScreenState screenState, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback) {
        super(3);
        this.variant = 1;
        this.first = screenState;
        this.second = firstCallback;
        this.third = secondCallback;
        this.fourth = thirdCallback;
        this.fifth = fourthCallback;
        this.sixth = fifthCallback;
    }

    /**
     * Tag-handler variant. Fields are not in parameter order: paragraphs goes to second and
     * listFlag to third, matching the casts in case 0. The StringBuilder, lists and boxes are
     * mutated on each call, so the caller sees every result through them and not through the
     * return value.
     */
    public MultiFunction3(ArrayList tags, FlagState listFlag, StringBuilder text, ArrayList paragraphs, SerialBox currentSpan, SerialBox openBlock) {
        super(3);
        this.variant = 0;
        this.first = tags;
        this.third = listFlag;
        this.fourth = text;
        this.second = paragraphs;
        this.fifth = currentSpan;
        this.sixth = openBlock;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Boxed zero is the starting value of the decoration-mask OR below and is also passed to
        // startContent in the layout branch.
        Integer zero = 0;
        Unit result = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                // Arguments are the tag name, its attribute map and a Boolean; a null name or
                // attribute map makes checkNotNullParameter throw.
                String tagName = (String) obj;
                Map attributes = (Map) obj2;
                ((Boolean) obj3).getClass();
                Intrinsics.checkNotNullParameter(tagName, "name");
                Intrinsics.checkNotNullParameter(attributes, "attributes");
                List tags = (List) this.first;
                // Every tag, ul and ol included, is pushed before any other work, so the li lookup
                // below finds the enclosing tag at lastIndex - 1.
                tags.add(new ValuePair(tagName, attributes));
                // List containers only set the list flag. They get no style parsing and no
                // paragraph, and they leave the current-span and open-block boxes untouched.
                if (Intrinsics.areEqual(tagName, "ul") || Intrinsics.areEqual(tagName, "ol")) {
                    ((FlagState) this.third).value = true;
                } else {
                    // Inline style attribute as a property map
                    String styleAttribute = (String) attributes.get("style");
                    Map styles;
                    if (styleAttribute != null) {
                        // Example: the style "color: red; font-size:12px" splits on ';' into two
                        // declarations, and each is then split on ':' into a key and a value.
                        Iterable<String> declarations = (Iterable<String>) TextUtils.split(styleAttribute, new String[]{";"});
                        ArrayList pairs = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault(declarations, 10));
                        for (String declaration : declarations) {
                            pairs.add(TextUtils.split(declaration, new String[]{":"}));
                        }
                        // Only declarations that split into exactly two pieces survive, so the
                        // empty piece after a trailing ';' and any value that contains its own ':'
                        // are dropped.
                        ArrayList validPairs = new ArrayList();
                        for (Object pair : pairs) {
                            if (((List) pair).size() == 2) {
                                validPairs.add(pair);
                            }
                        }
                        // The map is sized from the number of valid pairs but never gets a
                        // capacity below 16.
                        int capacity = UiHelpers.mapCapacity(CollectionUtilsKt.collectionSizeOrDefault(validPairs, 10));
                        if (capacity < 16) {
                            capacity = 16;
                        }
                        LinkedHashMap parsedStyles = new LinkedHashMap(capacity);
                        for (Object pair : validPairs) {
                            List keyAndValue = (List) pair;
                            // Keys and values are trimmed, so " color " is stored as "color". A
                            // repeated key overwrites the earlier entry, so the last declaration
                            // of a property wins.
                            parsedStyles.put(TextUtils.trim((String) keyAndValue.get(0)).toString(), TextUtils.trim((String) keyAndValue.get(1)).toString());
                        }
                        styles = parsedStyles;
                    } else {
                        // Without a style attribute every lookup below yields null and each
                        // property keeps its unspecified or null default.
                        styles = EmptyMap.INSTANCE;
                    }
                    String colorValue = (String) styles.get("color");
                    ColorValue parsedColor;
                    long color;
                    // When parseColor returns null the color is handled like a missing one and
                    // stays ColorValue.UNSPECIFIED.
                    if (colorValue != null && (parsedColor = CssValues.parseColor(colorValue)) != null) {
                        color = parsedColor.value;
                    } else {
                        color = ColorValue.UNSPECIFIED;
                    }
                    Number number = zero;
                    String fontSizeValue = (String) styles.get("font-size");
                    long fontSize;
                    if (fontSizeValue != null) {
                        // A parsed size is packed with the unit-type argument 4294967296L (1L <<
                        // 32). A null at either step leaves the font size unspecified.
                        Float size = CssValues.parseSize(fontSizeValue);
                        TextUnitValue textUnit = size != null ? new TextUnitValue(TextUnits.pack(size, 4294967296L)) : null;
                        if (textUnit != null) {
                            fontSize = textUnit.packed;
                        } else {
                            fontSize = TextUnitValue.UNSPECIFIED;
                        }
                    } else {
                        fontSize = TextUnitValue.UNSPECIFIED;
                    }
                    String fontWeightValue = (String) styles.get("font-weight");
                    FontWeight fontWeight;
                    if (fontWeightValue != null) {
                        // Only font-weight is lowercased, with Locale.ROOT, so "BOLD" and "bold"
                        // both map to Bold. Numbers must match exactly, so "450" or "700 " give no
                        // weight. Keywords map to fixed weights, for example "bolder" to Black and
                        // "lighter" to Thin, without regard to any surrounding weight.
                        switch (fontWeightValue.toLowerCase(Locale.ROOT)) {
                            case "100":
                                fontWeight = FontWeight.Thin;
                                break;
                            case "200":
                                fontWeight = FontWeight.ExtraLight;
                                break;
                            case "300":
                                fontWeight = FontWeight.Light;
                                break;
                            case "400":
                                fontWeight = FontWeight.Normal;
                                break;
                            case "500":
                                fontWeight = FontWeight.Medium;
                                break;
                            case "600":
                                fontWeight = FontWeight.SemiBold;
                                break;
                            case "700":
                                fontWeight = FontWeight.Bold;
                                break;
                            case "800":
                                fontWeight = FontWeight.ExtraBold;
                                break;
                            case "900":
                                fontWeight = FontWeight.Black;
                                break;
                            case "bold":
                                fontWeight = FontWeight.Bold;
                                break;
                            case "bolder":
                                fontWeight = FontWeight.Black;
                                break;
                            case "extrabold":
                                fontWeight = FontWeight.ExtraBold;
                                break;
                            case "lighter":
                                fontWeight = FontWeight.Thin;
                                break;
                            case "medium":
                                fontWeight = FontWeight.Medium;
                                break;
                            case "normal":
                                fontWeight = FontWeight.Normal;
                                break;
                            case "semibold":
                                fontWeight = FontWeight.SemiBold;
                                break;
                            case "black":
                                fontWeight = FontWeight.Black;
                                break;
                            default:
                                fontWeight = null;
                                break;
                        }
                    } else {
                        fontWeight = null;
                    }
                    String fontStyleValue = (String) styles.get("font-style");
                    FontStyleValue fontStyle;
                    if (fontStyleValue != null) {
                        // font-style is matched case-sensitively: "normal" gives style 0, "italic"
                        // and "oblique" share style 1, and anything else leaves the style null.
                        switch (fontStyleValue) {
                            case "normal":
                                fontStyle = new FontStyleValue(0);
                                break;
                            case "italic":
                            case "oblique":
                                fontStyle = new FontStyleValue(1);
                                break;
                            default:
                                fontStyle = null;
                                break;
                        }
                    } else {
                        fontStyle = null;
                    }
                    String letterSpacingValue = (String) styles.get("letter-spacing");
                    long letterSpacing;
                    if (letterSpacingValue != null) {
                        // letter-spacing takes the same parse and pack path as font-size, and an
                        // unparseable value stays unspecified.
                        Float spacing = CssValues.parseSize(letterSpacingValue);
                        TextUnitValue textUnit = spacing != null ? new TextUnitValue(TextUnits.pack(spacing, 4294967296L)) : null;
                        if (textUnit != null) {
                            letterSpacing = textUnit.packed;
                        } else {
                            letterSpacing = TextUnitValue.UNSPECIFIED;
                        }
                    } else {
                        letterSpacing = TextUnitValue.UNSPECIFIED;
                    }
                    String baselineShiftValue = (String) styles.get("baseline-shift");
                    BaselineShiftValue baselineShift;
                    if (baselineShiftValue != null) {
                        // The value is trimmed and one trailing '%' removed before number parsing,
                        // so "50%" and "50" both give a shift of 0.5 and "-25%" gives -0.25.
                        Float percent = NumberParsing.toFloatOrNull(TextUtils.removeSuffix("%", TextUtils.trim(baselineShiftValue).toString()));
                        if (percent != null) {
                            baselineShift = new BaselineShiftValue(percent / 100.0f);
                        } else {
                            // Keywords are tried only when number parsing fails, and they are
                            // compared with the untrimmed value: super shifts by 0.5, sub by -0.5,
                            // baseline by 0, and any other word gives no shift.
                            switch (baselineShiftValue) {
                                case "super":
                                    baselineShift = new BaselineShiftValue(0.5F);
                                    break;
                                case "sub":
                                    baselineShift = new BaselineShiftValue(-0.5F);
                                    break;
                                case "baseline":
                                    baselineShift = new BaselineShiftValue(0.0F);
                                    break;
                                default:
                                    baselineShift = null;
                                    break;
                            }
                        }
                    } else {
                        baselineShift = null;
                    }
                    String backgroundValue = (String) styles.get("background");
                    ColorValue backgroundColor;
                    long background;
                    // background takes precedence when parseColor accepts it. Otherwise
                    // background-color is tried, and if neither gives a color the background stays
                    // unspecified.
                    if (backgroundValue == null || (backgroundColor = CssValues.parseColor(backgroundValue)) == null) {
                        String backgroundColorValue = (String) styles.get("background-color");
                        if (backgroundColorValue != null) {
                            backgroundColor = CssValues.parseColor(backgroundColorValue);
                        } else {
                            backgroundColor = null;
                        }
                        background = backgroundColor == null ? ColorValue.UNSPECIFIED : backgroundColor.value;
                    } else {
                        background = backgroundColor.value;
                    }
                    String decorationValue = (String) styles.get("text-decoration");
                    TextDecorationValue decoration;
                    if (decorationValue != null) {
                        TextDecorationValue lineThrough = TextDecorationValue.LINE_THROUGH;
                        TextDecorationValue underline = TextDecorationValue.UNDERLINE;
                        // The value must equal one of four exact strings; other spacing, other
                        // casing or extra keywords give no decoration.
                        switch (decorationValue) {
                            case "line-through":
                                decoration = lineThrough;
                                break;
                            case "underline":
                                decoration = underline;
                                break;
                            case "underline line-through":
                            case "line-through underline": {
                                // Combines both decorations into one mask
                                List combined = ComposeUtils.listOf(new TextDecorationValue[]{underline, lineThrough});
                                int size = combined.size();
                                for (int index = 0; index < size; index++) {
                                    TextDecorationValue part = (TextDecorationValue) combined.get(index);
                                    number = part.mask | number.intValue();
                                }
                                decoration = new TextDecorationValue(number.intValue());
                                break;
                            }
                            default:
                                decoration = null;
                                break;
                        }
                    } else {
                        decoration = null;
                    }
                    String shadowValue = (String) styles.get("text-shadow");
                    ShadowValue shadow = null;
                    if (shadowValue != null) {
                        // Tokens are split on single spaces and blank tokens are discarded, so
                        // runs of spaces do not change the token count.
                        Iterable<String> shadowTokens = (Iterable<String>) TextUtils.split(shadowValue, new String[]{" "});
                        ArrayList shadowParts = new ArrayList();
                        for (String token : shadowTokens) {
                            if (!TextUtils.isBlank(token)) {
                                shadowParts.add(token);
                            }
                        }
                        if (!shadowParts.isEmpty()) {
                            int size = shadowParts.size();
                            // Three tokens give a color and two offsets with zero blur. If token 0
                            // parses as a color, the offsets are tokens 1 and 2. Otherwise the
                            // color must be token 2 and the offsets tokens 0 and 1, so "2px 3px
                            // red" takes the second path when parseColor rejects "2px". Any failed
                            // parse leaves the shadow null.
                            if (size == 3) {
                                // The color comes either first or last
                                ColorValue shadowColor = CssValues.parseColor((String) shadowParts.get(0));
                                int offsetIndex = 1;
                                if (shadowColor == null) {
                                    shadowColor = CssValues.parseColor((String) shadowParts.get(2));
                                    offsetIndex = 0;
                                }
                                if (shadowColor != null) {
                                    Float offsetX = CssValues.parseSize((String) shadowParts.get(offsetIndex));
                                    if (offsetX != null) {
                                        Float offsetY = CssValues.parseSize((String) shadowParts.get(offsetIndex + 1));
                                        if (offsetY != null) {
                                            shadow = new ShadowValue(shadowColor.value, Offsets.offset(offsetX, offsetY), 0.0F);
                                        }
                                    }
                                }
                            } else if (size == 4) {
                                ColorValue shadowColor = CssValues.parseColor((String) shadowParts.get(0));
                                int offsetIndex = 1;
                                if (shadowColor == null) {
                                    shadowColor = CssValues.parseColor((String) shadowParts.get(3));
                                    offsetIndex = 0;
                                }
                                if (shadowColor != null) {
                                    Float offsetX = CssValues.parseSize((String) shadowParts.get(offsetIndex));
                                    if (offsetX != null) {
                                        Float offsetY = CssValues.parseSize((String) shadowParts.get(offsetIndex + 1));
                                        if (offsetY != null) {
                                            Float blurRadius = CssValues.parseSize((String) shadowParts.get(offsetIndex + 2));
                                            if (blurRadius != null) {
                                                shadow = new ShadowValue(shadowColor.value, Offsets.offset(offsetX, offsetY), blurRadius);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Collects every parsed property into one span style; properties that were
                    // missing or unparsed stay at their unspecified or null defaults. The trailing
                    // int is passed as given.
                    SpanStyleValue spanStyle = new SpanStyleValue(color, fontSize, fontWeight, fontStyle, null, null, null, letterSpacing, baselineShift, null, null, background, decoration, shadow, 50800);
                    // tagStyle is the entry for this tag in TAGS and is null for tags it lacks. It
                    // is merged with the inline style for each span created below.
                    SpanStyleValue tagStyle = (SpanStyleValue) HtmlSpanRenderer.TAGS.get(tagName);
                    Set blockTags = BlockTags.NAMES;
                    List paragraphs = (List) this.second;
                    // Block tags start a new paragraph. br and every other tag take the branches
                    // further down.
                    if (blockTags.contains(tagName)) {
                        ((StringBuilder) this.fourth).append(' ');
                        ParagraphEntry paragraph = new ParagraphEntry(null, null, 15);
                        ListMarker marker = new NoMarker();
                        // An li clears the list flag and takes its marker from the stack entry
                        // just below itself. Tags [ul, li] give a bullet and [ol, li] a numbered
                        // marker. Any other parent gives NoMarker, as does a null result from
                        // getOrNull.
                        if (Intrinsics.areEqual(tagName, "li")) {
                            ((FlagState) this.third).value = false;
                            ValuePair parent = (ValuePair) ListUtilsKt.getOrNull(ComposeUtils.lastIndex(tags) - 1, tags);
                            if (parent != null) {
                                String parentName = (String) parent.first;
                                if (parentName != null) {
                                    if (Intrinsics.areEqual(parentName, "ul")) {
                                        marker = new BulletMarker();
                                    } else if (Intrinsics.areEqual(parentName, "ol")) {
                                        marker = new NumberedMarker(1, new SpanStyleValue(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535), TextUnits.sp(0));
                                    } else {
                                        marker = new NoMarker();
                                    }
                                }
                            }
                        }
                        String textAlignValue = (String) styles.get("text-align");
                        int textAlign;
                        if (textAlignValue != null) {
                            TextAlignValue alignment;
                            switch (textAlignValue) {
                                case "left":
                                    alignment = new TextAlignValue(1);
                                    break;
                                case "justify":
                                    alignment = new TextAlignValue(4);
                                    break;
                                case "center":
                                    alignment = new TextAlignValue(3);
                                    break;
                                case "right":
                                    alignment = new TextAlignValue(2);
                                    break;
                                default:
                                    alignment = null;
                                    break;
                            }
                            if (alignment != null) {
                                textAlign = alignment.value;
                            } else {
                                // An unknown or missing alignment becomes Integer.MIN_VALUE, the
                                // same value an unset direction gets below.
                                textAlign = Integer.MIN_VALUE;
                            }
                        } else {
                            textAlign = Integer.MIN_VALUE;
                        }
                        String directionValue = (String) styles.get("direction");
                        int textDirection = Integer.MIN_VALUE;
                        // Only the exact strings ltr and rtl set a direction; anything else leaves
                        // Integer.MIN_VALUE.
                        if (directionValue != null) {
                            TextDirectionValue direction = null;
                            if (Intrinsics.areEqual(directionValue, "ltr")) {
                                direction = new TextDirectionValue(1);
                            } else if (Intrinsics.areEqual(directionValue, "rtl")) {
                                direction = new TextDirectionValue(2);
                            }
                            if (direction != null) {
                                textDirection = direction.value;
                            }
                        }
                        String lineHeightValue = (String) styles.get("line-height");
                        long lineHeight;
                        // A blank or "normal" line-height is unspecified. A bare number such as
                        // "1.5" is packed with the unit-type argument 8589934592L (2L << 32),
                        // which differs from the one the sizes above use. Anything else, such as
                        // "20px", goes through parseTextUnit.
                        if (lineHeightValue == null || TextUtils.isBlank(lineHeightValue) || Intrinsics.areEqual(lineHeightValue, "normal")) {
                            lineHeight = TextUnitValue.UNSPECIFIED;
                        } else if (NumberParsing.toFloatOrNull(lineHeightValue) != null) {
                            lineHeight = TextUnits.pack(Float.parseFloat(lineHeightValue), 8589934592L);
                        } else {
                            lineHeight = CssValues.parseTextUnit(lineHeightValue);
                        }
                        String textIndentValue = (String) styles.get("text-indent");
                        TextIndentValue textIndent = null;
                        // A usable indent is passed as both arguments of TextIndentValue. An
                        // unspecified parse result leaves the paragraph with no indent.
                        if (textIndentValue != null && !TextUtils.isBlank(textIndentValue)) {
                            long indent = CssValues.parseTextUnit(textIndentValue);
                            if (!TextUnits.isUnspecified(indent)) {
                                textIndent = new TextIndentValue(indent, indent);
                            }
                        }
                        // Properties not parsed here are passed as null or zero, with the trailing
                        // int as given.
                        paragraph.style = new ParagraphStyle(textAlign, textDirection, lineHeight, textIndent == null ? null : textIndent.getReal(), null, null, 0, 0, 496);
                        paragraph.marker = marker;
                        // The paragraph is added before its span, so later inline tags find it as
                        // the last paragraph.
                        paragraphs.add(paragraph);
                        SelectionEntry selectionEntry = new SelectionEntry(paragraph, null, 0L, null, 251);
                        selectionEntry.style = SpanStyles.merge(spanStyle, tagStyle);
                        // The span is kept only when its merged style differs from an all-default
                        // style, and it then becomes the current span that later inline tags nest
                        // under. Otherwise the current span is cleared, so those tags attach
                        // directly to this paragraph.
                        if (!Intrinsics.areEqual(selectionEntry.style, new SpanStyleValue(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535))) {
                            ((SerialBox) this.fifth).value = selectionEntry;
                            paragraph.spans.add(selectionEntry);
                        } else {
                            ((SerialBox) this.fifth).value = null;
                        }
                    } else if (!Intrinsics.areEqual(tagName, "br")) {
                        SerialBox openBlock = (SerialBox) this.sixth;
                        // If the open-block box holds a block tag name, both boxes are cleared and
                        // a fresh paragraph is started. Inline content after that block therefore
                        // goes into a new paragraph.
                        if (ListUtilsKt.contains(blockTags, openBlock.value)) {
                            openBlock.value = null;
                            ((SerialBox) this.fifth).value = null;
                            paragraphs.add(new ParagraphEntry(null, null, 15));
                        }
                        SpanKind spanKind;
                        // a becomes a link with its href, or an empty string when the attribute is
                        // missing. code and code-span become code spans, and every other inline
                        // tag is plain.
                        switch (tagName) {
                            case "a": {
                                String href = (String) attributes.get("href");
                                spanKind = new LinkSpan(href == null ? "" : href);
                                break;
                            }
                            case "code":
                            case "code-span":
                                spanKind = new CodeSpan();
                                break;
                            default:
                                spanKind = PlainSpan.INSTANCE;
                                break;
                        }
                        // Ensures there is a last paragraph to attach to, for example when the
                        // content starts with an inline tag.
                        if (paragraphs.isEmpty()) {
                            paragraphs.add(new ParagraphEntry(null, null, 15));
                        }
                        ParagraphEntry paragraph = (ParagraphEntry) ListUtilsKt.last(paragraphs);
                        SelectionEntry selectionEntry = new SelectionEntry(paragraph, null, 0L, null, 251);
                        selectionEntry.style = SpanStyles.merge(spanStyle, tagStyle);
                        selectionEntry.kind = spanKind;
                        SerialBox currentSpan = (SerialBox) this.fifth;
                        Object current = currentSpan.value;
                        // With a current span, the new span records it as parent and is added to
                        // its children list when that list is non-null. Without one, it becomes a
                        // top-level span of the last paragraph.
                        if (current != null) {
                            List children = (selectionEntry.parent = (SelectionEntry) current).children;
                            if (children != null) {
                                children.add(selectionEntry);
                            }
                        } else {
                            paragraph.spans.add(selectionEntry);
                        }
                        // The new span becomes current, so the next inline tag nests inside it.
                        currentSpan.value = selectionEntry;
                    }
                    // br appends a space and starts a new paragraph that copies the last
                    // paragraph's style. It then clears the current span, so later inline tags
                    // attach to the new paragraph. After any non-list tag the open-block box is
                    // reset to null.
                    if (Intrinsics.areEqual(tagName, "br")) {
                        ((StringBuilder) this.fourth).append(' ');
                        if (paragraphs.isEmpty()) {
                            paragraphs.add(new ParagraphEntry(null, null, 15));
                        }
                        ParagraphEntry lastParagraph = (ParagraphEntry) ListUtilsKt.last(paragraphs);
                        paragraphs.add(new ParagraphEntry(lastParagraph.style, null, 11));
                        ((SerialBox) this.fifth).value = null;
                    }
                    ((SerialBox) this.sixth).value = null;
                }
                return result;
            }
            default: {
                // Compose content lambda: the arguments are the content padding, the composer and
                // the changed-flags int.
                PaddingValues contentPadding = (PaddingValues) obj;
                UiComposer composer = (UiComposer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(contentPadding, "contentPadding");
                // If bits 0xe are zero, the composer is asked whether the padding changed, which
                // ORs in 4 when it did and 2 when not. When the result masked with 0x5b equals 18
                // and the composer is skipping, the body is skipped. Example: changed 16 with
                // unchanged padding gives 16 | 2 = 18, so the body is skipped. With changed
                // padding it gives 20, which masks to 16, so the body runs.
                if ((((changed & 0xe) == 0 ? changed | (((UiComposerImpl) composer).changed(contentPadding) ? 4 : 2) : changed) & 0x5b) == 18) {
                    UiComposerImpl skippingComposer = (UiComposerImpl) composer;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return result;
                    }
                }
                Modifier backgroundModifier = androidx.compose.foundation.a.l(androidx.compose.foundation.layout.a.p(EmptyModifier.INSTANCE, contentPadding).then(androidx.compose.foundation.layout.d.a), androidx.compose.foundation.a.j(composer));
                // The same 8 is passed to the modifier call below and used as the column's item
                // spacing.
                float spacing = 8;
                Modifier contentModifier = Semantics.semantics(androidx.compose.foundation.layout.a.s(backgroundModifier, spacing, 0.0F, 2), false, SemanticsBlock.INSTANCE);
                HorizontalAlignment alignment = Alignments.DEFAULT_HORIZONTAL;
                VerticalArrangement arrangement = Arrangements.spacedBy(spacing);
                // Callbacks are read back in constructor order, and each screen type below uses
                // only some of them.
                ScreenState screenState = (ScreenState) this.first;
                Function1 firstCallback = (Function1) this.second;
                Function1 secondCallback = (Function1) this.third;
                Function1 thirdCallback = (Function1) this.fourth;
                Function1 fourthCallback = (Function1) this.fifth;
                Function1 fifthCallback = (Function1) this.sixth;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // Fixed group keys let the composer match this call site across recompositions;
                // changing one makes it treat the content as a different group.
                composerImpl.startReplaceableGroup(-483455358);
                // The measure policy is built from the spacing arrangement and the default
                // horizontal alignment before the node is emitted.
                MeasurePolicyValue measurePolicy = ColumnLayout.measurePolicy(arrangement, alignment, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                // The compound key hash and current locals are captured before the node starts, so
                // they describe this position in the composition.
                int keyHash = composerImpl.compoundKeyHash;
                LocalValues locals = composerImpl.currentLocals();
                NodeFactory nodeFactory = NodeOps.CONSTRUCTOR;
                SkippableContent skippableContent = androidx.compose.ui.layout.a.i(contentModifier);
                // Emitting the node requires the composer's applier to be a UiApplier; any other
                // applier goes to invalidApplier.
                if (!(composerImpl.applier instanceof UiApplier)) {
                    ComposeUtils.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                // When inserting, a node is created from the factory; otherwise the existing node
                // is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                // The measure policy and locals are written into the node through their setters.
                UiHelpers.updateNode(composerImpl, measurePolicy, NodeOps.SET_MEASURE_POLICY);
                UiHelpers.updateNode(composerImpl, locals, NodeOps.SET_LOCALS);
                KeyHashSetter keyHashSetter = NodeOps.SET_KEY_HASH;
                // The key hash is written only when inserting or when the remembered value differs
                // from it.
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    ComposerSteps.updateKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
                }
                // Starts the column's content with the boxed zero and a fixed key; endContent
                // below closes it after the branches.
                ComposerSteps.startContent(composerImpl, skippableContent, composerImpl, zero, 2058660585);
                // Each screen subtype has its own group key, so switching types replaces the
                // previous content instead of updating it in place. Every group opened in these
                // branches is closed by end(false) before the branch is left.
                if (screenState instanceof ActionScreenState) {
                    composerImpl.startReplaceableGroup(-1561774453);
                    // Action screens receive the first and second callbacks.
                    UiHelpers.actionScreen((ActionScreenState) screenState, firstCallback, secondCallback, null, composerImpl, 8, 8);
                    composerImpl.end(false);
                } else if (screenState instanceof ListScreenState) {
                    composerImpl.startReplaceableGroup(-1561774116);
                    // List screens receive only their items and the third callback.
                    UiHelpers.listScreen(((ListScreenState) screenState).items, thirdCallback, null, composerImpl, 8, 4);
                    composerImpl.end(false);
                } else if (screenState instanceof SplitScreenState) {
                    composerImpl.startReplaceableGroup(-1561773861);
                    // Split screens draw a divider first and then receive the fourth and fifth
                    // callbacks.
                    DividerView.render(null, composerImpl, 0, 1);
                    UiHelpers.splitScreen((SplitScreenState) screenState, fourthCallback, fifthCallback, null, composerImpl, 8, 8);
                    composerImpl.end(false);
                } else if (screenState instanceof IdleScreenState) {
                    // Idle and unrecognized states emit an empty group, so the group structure
                    // stays the same shape in every case.
                    composerImpl.startReplaceableGroup(-1561773505);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceableGroup(-1561773478);
                    composerImpl.end(false);
                }
                ComposerSteps.endContent(composerImpl, false, true, false, false);
                return result;
            }
        }
    }
}
