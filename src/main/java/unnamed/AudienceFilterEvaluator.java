/*
 * Evaluates audience filter conditions against a user value and returns a three-state Boolean:
 * true for a match, false for a miss, and null when the condition is incomplete, malformed or of a
 * kind the switch does not handle. evaluateLong wraps a long and delegates to evaluateNumber,
 * evaluateString handles text, and negate applies an optional inversion while keeping null.
 * Condition kinds pass through TypeMapper.toIndex and a FilterOpSwitchMap table first, so switch
 * case labels are table positions, not raw type codes.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public abstract class AudienceFilterEvaluator {
    public String filterName;
    public int matchType;
    public Boolean booleanResult;
    public Boolean negatedResult;
    public Long longValue;
    public Long longThreshold;

    /**
     * An unset comparison type or type 1 yields null; type 5 is a range needing both min and max
     * strings, every other type needs one comparison value, and each string must pass
     * NumberUtils.isNumeric and parse as a BigDecimal or the result is null.
     */
    public static Boolean evaluateNumber(BigDecimal userProperty, NumericCondition condition, double epsilon) {
        Intrinsics.checkNotNull(condition);
        if (condition.hasComparisonType()) {
            int comparisonType = condition.getComparisonType();
            boolean matched = true;
            if (comparisonType != 1) {
                if (condition.getComparisonType() == 5) {
                    if (!condition.hasMinComparisonValue() || !condition.hasMaxComparisonValue()) {
                        return null;
                    }
                } else if (!condition.hasComparisonValue()) {
                    return null;
                }
                int operator = condition.getComparisonType();
                BigDecimal upperBound;
                BigDecimal lowerBound;
                BigDecimal comparisonValue;
                if (condition.getComparisonType() == 5) {
                    if (!NumberUtils.isNumeric(condition.getMinComparisonValue())
                            || !NumberUtils.isNumeric(condition.getMaxComparisonValue())) {
                        return null;
                    }
                    try {
                        lowerBound = new BigDecimal(condition.getMinComparisonValue());
                        upperBound = new BigDecimal(condition.getMaxComparisonValue());
                        comparisonValue = null;
                    } catch (NumberFormatException numberFormatException) {
                        return null;
                    }
                } else {
                    if (!NumberUtils.isNumeric(condition.getComparisonValue())) {
                        return null;
                    }
                    try {
                        comparisonValue = new BigDecimal(condition.getComparisonValue());
                        lowerBound = null;
                        upperBound = null;
                    } catch (NumberFormatException numberFormatException) {
                        return null;
                    }
                }
                if (operator == 5) {
                    if (lowerBound == null) {
                        return null;
                    }
                } else if (comparisonValue == null) {
                    return null;
                }
                // Case 4 is the branch that reads the parsed range bounds; cases 1 to 3 need the
                // single comparisonValue and fall through to null without it.
                switch (FilterOpSwitchMap.comparisonTypes[TypeMapper.toIndex(operator)]) {
                    case 1:
                        if (comparisonValue != null) {
                            // True only when the property is strictly below the comparison value;
                            // equal counts as a miss.
                            return userProperty.compareTo(comparisonValue) >= 0 ? false : matched;
                        }
                        break;
                    case 2:
                        if (comparisonValue != null) {
                            // True only when the property is strictly above the comparison value.
                            return userProperty.compareTo(comparisonValue) <= 0 ? false : matched;
                        }
                        break;
                    case 3:
                        if (comparisonValue != null) {
                            // A nonzero epsilon gives an open window of twice epsilon on each
                            // side: value 10 with epsilon 0.5 matches 9.5 or 10.9 but not 9 or 11.
                            // new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
                            // slightly more than 0.1.
                            if (epsilon != 0.0) {
                                return userProperty.compareTo(comparisonValue.subtract(new BigDecimal(epsilon).multiply(new BigDecimal(2))))
                                        <= 0 || userProperty.compareTo(comparisonValue.add(new BigDecimal(epsilon)
                                        .multiply(new BigDecimal(2)))) >= 0 ? false : matched;
                            }
                            // Zero epsilon means exact equality by compareTo, so 2.0 and 2.00
                            // match despite differing scales.
                            return userProperty.compareTo(comparisonValue) != 0 ? false : matched;
                        }
                        break;
                    case 4:
                        if (lowerBound == null) {
                            return null;
                        }
                        // Both bounds are inclusive: min 1 and max 5 match 1 and 5 but not 0.9.
                        return userProperty.compareTo(lowerBound) < 0 || userProperty.compareTo(upperBound) > 0 ? false : matched;
                    default:
                        break;
                }
            }
        }
        return null;
    }

    /**
     * A null input, an unset match type or type 1 yields null; type 7 needs a non-empty expression
     * list and every other type needs an expression, otherwise the result is null.
     */
    public static Boolean evaluateString(String string, StringCondition stringCondition, ExecutionContext2 executionContext2) {
        Intrinsics.checkNotNull(stringCondition);
        Boolean result = null;
        if (string == null) {
            return null;
        }
        if (stringCondition.hasMatchType() && stringCondition.getMatchType() != 1) {
            if (stringCondition.getMatchType() == 7) {
                if (stringCondition.getExpressionListCount() == 0) {
                    return null;
                }
            } else if (!stringCondition.hasExpression()) {
                return null;
            }
            int matchKind = stringCondition.getMatchType();
            boolean caseSensitive = stringCondition.isCaseSensitive();
            String expression;
            // Upper-casing with Locale.ENGLISH keeps results independent of the device locale;
            // type 2 is compiled as a regex with case flags instead, and type 7 upper-cases its
            // list below.
            if (!caseSensitive && matchKind != 2 && matchKind != 7) {
                expression = stringCondition.getExpression().toUpperCase(Locale.ENGLISH);
            } else {
                expression = stringCondition.getExpression();
            }
            List<String> expressionList;
            if (stringCondition.getExpressionListCount() == 0) {
                expressionList = null;
            } else {
                expressionList = stringCondition.getExpressionList();
                if (!caseSensitive) {
                    ArrayList<String> upperCased = new ArrayList<>(expressionList.size());
                    for (String item : expressionList) {
                        upperCased.add(item.toUpperCase(Locale.ENGLISH));
                    }
                    // The upper-cased copy is wrapped read-only; when case sensitive, the
                    // condition's own list is used directly.
                    expressionList = Collections.unmodifiableList(upperCased);
                }
            }
            String regex;
            // Only type 2 gets a regex, so the regex case breaks out with null for any other type.
            if (matchKind == 2) {
                regex = expression;
            } else {
                regex = null;
            }
            if (matchKind == 7 ? expressionList != null && !expressionList.isEmpty() : expression != null) {
                // The input is upper-cased to match the expression, except for regex matching: in
                // the contains branch, expression abc and input xAbCy become ABC and XABCY and
                // match.
                if (!caseSensitive && matchKind != 2) {
                    string = string.toUpperCase(Locale.ENGLISH);
                }
                switch (FilterOpSwitchMap.stringMatchTypes[TypeMapper.toIndex(matchKind)]) {
                    case 1: {
                        if (regex == null) {
                            break;
                        }
                        // CASE_INSENSITIVE | UNICODE_CASE unless the filter is case sensitive
                        int flags = caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
                        try {
                            result = Pattern.compile(regex, flags).matcher(string).matches();
                        } catch (PatternSyntaxException patternSyntaxException) {
                            // An invalid pattern is logged with its expression and leaves the
                            // result null instead of throwing.
                            executionContext2.logChannel.log("Invalid regular expression in REGEXP audience filter. expression", regex);
                        }
                        break;
                    }
                    case 2:
                        result = string.startsWith(expression);
                        break;
                    case 3:
                        result = string.endsWith(expression);
                        break;
                    case 4:
                        result = string.contains(expression);
                        break;
                    case 5:
                        result = string.equals(expression);
                        break;
                    case 6:
                        if (expressionList == null) {
                            break;
                        }
                        // Membership is an exact equals test on whole strings after any
                        // upper-casing.
                        result = expressionList.contains(string);
                        break;
                    default:
                        break;
                }
            }
        }
        return result;
    }

    /**
     * Returns value XOR invert: true with invert true gives false, false with invert true gives
     * true, and null stays null.
     */
    public static Boolean negate(Boolean value, boolean invert) {
        if (value == null) {
            return null;
        }
        return value.booleanValue() != invert;
    }

    /**
     * A zero epsilon makes equality exact; any NumberFormatException becomes null.
     */
    public static Boolean evaluateLong(long value, NumericCondition numericCondition) {
        try {
            return AudienceFilterEvaluator.evaluateNumber(new BigDecimal(value), numericCondition, 0.0);
        } catch (NumberFormatException numberFormatException) {
            return null;
        }
    }
}
