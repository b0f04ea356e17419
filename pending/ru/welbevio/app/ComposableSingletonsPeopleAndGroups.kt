/*
 * Declares composable content pieces, each of which emits either one Material3 Text or nothing,
 * for dialog and menu slots. Private top-level vals bind function references to lambda-typed
 * properties. Each property is evaluated once, so callers get one lambda instance per slot instead
 * of a new lambda object on every recomposition. The public functions declared here take no
 * parameters and share no state, so they can be called in any order.
 */
package ru.welbevio.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A property typed with a RowScope receiver can only be passed to a slot whose parameter is itself
 * RowScope.() -> Unit, such as Material3 button content. Inside that slot, the body may use
 * row-only modifiers like weight.
 */
private val lambda_398269929: @Composable RowScope.() -> Unit = RowScope::lambda_398269929_66

private val lambda_2065992661: @Composable RowScope.() -> Unit = RowScope::lambda_2065992661_67

private val lambda_1197094832: @Composable () -> Unit = ::lambda_1197094832_68

private val lambda_902039537: @Composable RowScope.() -> Unit = RowScope::lambda_902039537_69

private val lambda_1059828888: @Composable () -> Unit = ::lambda_1059828888_70

private val lambda_267740528: @Composable RowScope.() -> Unit = RowScope::lambda_267740528_71

private val lambda_425529879: @Composable () -> Unit = ::lambda_425529879_72

private val lambda_132464523: @Composable () -> Unit = ::lambda_132464523_73

private val lambda_1017997908: @Composable () -> Unit = ::lambda_1017997908_74

private val lambda_1658642797: @Composable () -> Unit = ::lambda_1658642797_75

private val lambda_40316206: @Composable () -> Unit = ::lambda_40316206_76

private val lambda_1578010385: @Composable () -> Unit = ::lambda_1578010385_77

private val lambda_1404575590: @Composable RowScope.() -> Unit = RowScope::lambda_1404575590_78

private val lambda_176260673: @Composable () -> Unit = ::lambda_176260673_79

private val lambda_178044385: @Composable RowScope.() -> Unit = RowScope::lambda_178044385_80

private val lambda_453742200: @Composable () -> Unit = ::lambda_453742200_81

private val lambda_1055449444: @Composable RowScope.() -> Unit = RowScope::lambda_1055449444_82

private val lambda_1305262693: @Composable RowScope.() -> Unit = RowScope::lambda_1305262693_83

private val lambda_1508267019: @Composable RowScope.() -> Unit = RowScope::lambda_1508267019_84

private val lambda_1483512867: @Composable RowScope.() -> Unit = RowScope::lambda_1483512867_85

private val lambda_1511708102: @Composable () -> Unit = ::lambda_1511708102_86

private val lambda_44688021: @Composable () -> Unit = ::lambda_44688021_87

private val lambda_1378883539: @Composable RowScope.() -> Unit = RowScope::lambda_1378883539_88

private val lambda_868163548: @Composable RowScope.() -> Unit = RowScope::lambda_868163548_89

private val lambda_508749211: @Composable RowScope.() -> Unit = RowScope::lambda_508749211_90

private val lambda_815454268: @Composable () -> Unit = ::lambda_815454268_91

private val lambda_349536181: @Composable () -> Unit = ::lambda_349536181_92

private val lambda_1979035453: @Composable () -> Unit = ::lambda_1979035453_93

private val lambda_397894607: @Composable () -> Unit = ::lambda_397894607_94

private val lambda_1690440673: @Composable () -> Unit = ::lambda_1690440673_95

private val lambda_1174811712: @Composable () -> Unit = ::lambda_1174811712_96

private val lambda_1753116096: @Composable RowScope.() -> Unit = RowScope::lambda_1753116096_97

private val lambda_683896733: @Composable () -> Unit = ::lambda_683896733_98

private val lambda_2140309788: @Composable () -> Unit = ::lambda_2140309788_99

@Composable
fun RowScope.lambda_774532671_1() {
    // The explicit color overrides the content color that the enclosing component would otherwise
    // supply. lambda_516779967_2 repeats the same literal and color, so an edit here does not
    // carry over to it.
    Text("\u0423\u0434\u0430\u043b\u0438\u0442\u044c", color = Color(0xFFD32F2F))
}

@Composable
fun RowScope.lambda_1367606302_0() {
    // No color argument is given, so Text falls back to LocalContentColor, and the enclosing
    // button or surface decides how this label looks.
    Text("\u0417\u0430\u043a\u0440\u044b\u0442\u044c")
}

@Composable
fun lambda_1683351448_4() {
    // Having no receiver, this suits slots not laid out in a Row, such as a dialog title.
    Text("\u0423\u0434\u0430\u043b\u0438\u0442\u044c \u0433\u0435\u043e\u0437\u043e\u043d\u0443?")
}

@Composable
fun RowScope.lambda_516779967_2() {
    Text("\u0423\u0434\u0430\u043b\u0438\u0442\u044c", color = Color(0xFFD32F2F))
}

@Composable
fun RowScope.lambda_1413721859_3() {
    // lambda_616483278_6 emits the same literal, so both must be edited together to stay in step.
    Text("\u041e\u0442\u043c\u0435\u043d\u0430")
}

@Composable
fun RowScope.lambda_204268459_7() {
    Text("\u041f\u0435\u0440\u0435\u0438\u043c\u0435\u043d\u043e\u0432\u0430\u0442\u044c \u0433\u0440\u0443\u043f\u043f\u0443")
}

@Composable
fun RowScope.lambda_70231010_8() {
    // As with the other colored labels, the explicit color applies to this text only and leaves
    // sibling content unchanged.
    Text("\u0423\u0434\u0430\u043b\u0438\u0442\u044c \u0433\u0440\u0443\u043f\u043f\u0443", color = Color(0xFFD32F2F))
}

// Empty content slot.
@Composable
fun lambda_737713997_5() {
}

@Composable
fun RowScope.lambda_616483278_6() {
    // This duplicates lambda_1413721859_3. Which one a caller uses is decided outside this file.
    Text("\u041e\u0442\u043c\u0435\u043d\u0430")
}
