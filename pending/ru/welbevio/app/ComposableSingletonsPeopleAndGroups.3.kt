/*
 * Keeps one shared instance of each fixed composable content block, so callers pass the same
 * lambda object instead of building a new one on every recomposition. Each private field wraps a
 * static body in composableLambdaInstance under a key equal to the negated number in its name, and
 * a matching getter hands the instance out. The three bodies shown each render one fixed Text
 * label. Each reads the changed bits and asks the composer whether it must run; if so, it emits
 * the text between paired trace calls, and if not, it skips to the end of its group.
 */
package ru.welbevio.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * A singleton object, so every field is built once when the object is first touched and then
 * shared by every caller that reads it through the getters.
 */
internal object `ComposableSingletons$PeopleAndGroupsKt` {

    /**
     * Key -1413721859 is the negation of the number in the field name, and the getter at 133
     * returns this same instance. The false argument is composableLambdaInstance's tracked flag.
     * The cast picks Function3 because the body takes a RowScope receiver before the Composer and
     * changed-bits parameters.
     */
    private val lambda_1413721859: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1413721859, false, this::`lambda__1413721859$lambda$3`) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Same pattern with key -1535353067. Reusing one instance keeps the lambda equal across
     * recompositions, so a parent that receives it as a parameter sees no change from it.
     */
    private val lambda_1535353067: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1535353067, false, this::`lambda__1535353067$lambda$23`) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Function2 here because the body has no receiver and takes only the Composer and the changed
     * bits. Casting to the wrong arity would only fail when the lambda is invoked, not when this
     * field is created.
     */
    private val lambda_1425836068: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1425836068, false, this::`lambda__1425836068$lambda$24`) as Function2<Composer, Int, Unit>

    private val lambda_1482090722: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1482090722, false, this::`lambda__1482090722$lambda$35`) as Function3<RowScope, Composer, Int, Unit>

    private val lambda_1329647421: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1329647421, false, this::`lambda__1329647421$lambda$44`) as Function2<Composer, Int, Unit>

    private val lambda_1063966740: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1063966740, false, this::`lambda__1063966740$lambda$61`) as Function3<RowScope, Composer, Int, Unit>

    private val lambda_1159541995: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1159541995, false, this::`lambda__1159541995$lambda$63`) as Function2<Composer, Int, Unit>

    private val lambda_1149771434: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1149771434, false, this::`lambda__1149771434$lambda$64`) as Function2<Composer, Int, Unit>

    private val lambda_1140000873: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1140000873, false, this::`lambda__1140000873$lambda$65`) as Function2<Composer, Int, Unit>

    /**
     * Each key must stay unique and must match the key its body passes to traceEventStart, so that
     * the trace output and the composer group line up with this instance.
     */
    private val lambda_1059828888: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1059828888, false, this::`lambda__1059828888$lambda$70`) as Function2<Composer, Int, Unit>

    private val lambda_132464523: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-132464523, false, this::`lambda__132464523$lambda$73`) as Function2<Composer, Int, Unit>

    private val lambda_1017997908: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1017997908, false, this::`lambda__1017997908$lambda$74`) as Function2<Composer, Int, Unit>

    /**
     * A RowScope-shaped content block like the ones above. Any slot that receives it must call it
     * with a RowScope, which is why it is typed Function3 rather than Function2.
     */
    private val lambda_1305262693: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1305262693, false, this::`lambda__1305262693$lambda$83`) as Function3<RowScope, Composer, Int, Unit>

    private val lambda_1511708102: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1511708102, false, this::`lambda__1511708102$lambda$86`) as Function2<Composer, Int, Unit>

    /**
     * This is the last field declared here. Fields initialise in declaration order when the object
     * loads, and none of them reads another, so the order of these fields does not matter.
     */
    private val lambda_1378883539: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1378883539, false, this::`lambda__1378883539$lambda$88`) as Function3<RowScope, Composer, Int, Unit>

    // Copy-code button label.
    @JvmStatic
    fun `lambda__1753116096$lambda$97`(buttonScope: RowScope, composer: Composer, changed: Int) {
        // Records source-location information on the composer for tooling. It does not change what
        // is drawn.
        sourceInformation(composer, "C11828@446231L23:PeopleAndGroups.kt#fafy0w")
        // The mask 0x11 keeps the force bit (1) and bit 16. When changed is 16, the masked value
        // equals 16, so the first argument is false and the composer may skip. When changed is 17
        // or 0, the result differs from 16 and the body is asked to run. The low bit is passed on
        // as the force flag.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                // Tracing is entered only while a trace is active, and it uses the same key as
                // this lambda's field. The matching traceEventEnd below checks isTraceInProgress
                // again, so start and end stay paired.
                traceEventStart(-1753116096, changed, -1,
                    "ru.welbevio.app.ComposableSingletons\$PeopleAndGroupsKt.lambda\$-1753116096.<anonymous> (PeopleAndGroups.kt:11828)")
            }
            // The Russian label means "Copy code". Of the three trailing integers, 6 marks the
            // text argument as static, and 262142 is 2^18 - 2, which sets bits 1 through 17. As a
            // default mask this leaves only the text (bit 0) taken from this call, while every
            // later parameter uses its default.
            Text_Nvy7gAk("Скопировать код", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // If the composer decides not to run the body, this keeps the previously emitted Text
            // in the slot table instead of leaving the group empty.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Draws a short label with no receiver. This is the Function2 shape, so it fits slots typed as
     * a plain composable content lambda.
     */
    @JvmStatic
    fun `lambda__683896733$lambda$98`(composer: Composer, changed: Int) {
        sourceInformation(composer, "C11981@450200L15:PeopleAndGroups.kt#fafy0w")
        // For a body with no receiver, the mask is 3. A changed value of 2 means nothing is marked
        // as changed and the force bit is clear, so 2 == 2 lets the composer skip. A value of 3
        // masks to 3, which differs from 2, so the body is asked to run.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-683896733, changed, -1,
                    "ru.welbevio.app.ComposableSingletons\$PeopleAndGroupsKt.lambda\$-683896733.<anonymous> (PeopleAndGroups.kt:11981)")
            }
            // The Russian text means "4 digits". The integer arguments follow the same pattern as
            // the copy-code label: a static text and defaults for every other Text parameter.
            Text_Nvy7gAk("4 цифры", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Another receiver-less label body with the same skip, trace and Text sequence. Only its key,
     * source string and displayed text differ from the body above.
     */
    @JvmStatic
    fun `lambda__2140309788$lambda$99`(composer: Composer, changed: Int) {
        sourceInformation(composer, "C11984@450299L12:PeopleAndGroups.kt#fafy0w")
        // Here changed is a plain Int. When the caller passes 0, 0 & 3 is 0, which is not 2, so
        // the composer is asked to run the body on that call.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-2140309788, changed, -1,
                    "ru.welbevio.app.ComposableSingletons\$PeopleAndGroupsKt.lambda\$-2140309788.<anonymous> (PeopleAndGroups.kt:11984)")
            }
            // Displays the literal four-character string 0000. It is passed as a constant, so
            // every recomposition shows the same text.
            Text_Nvy7gAk("0000", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * The getters are non-private accessors to the shared instances. Because each one returns a
     * field set once at object load, the getters backed by the fields above give back the
     * identical object on every call.
     */
    fun `getLambda$_1017997908$app`(): Function2<Composer, Int, Unit> = lambda_1017997908

    fun `getLambda$_1059828888$app`(): Function2<Composer, Int, Unit> = lambda_1059828888

    fun `getLambda$_1063966740$app`(): Function3<RowScope, Composer, Int, Unit> = lambda_1063966740

    fun `getLambda$_1140000873$app`(): Function2<Composer, Int, Unit> = lambda_1140000873

    fun `getLambda$_1149771434$app`(): Function2<Composer, Int, Unit> = lambda_1149771434

    fun `getLambda$_1159541995$app`(): Function2<Composer, Int, Unit> = lambda_1159541995

    fun `getLambda$_1305262693$app`(): Function3<RowScope, Composer, Int, Unit> = lambda_1305262693

    fun `getLambda$_132464523$app`(): Function2<Composer, Int, Unit> = lambda_132464523

    fun `getLambda$_1329647421$app`(): Function2<Composer, Int, Unit> = lambda_1329647421

    fun `getLambda$_1378883539$app`(): Function3<RowScope, Composer, Int, Unit> = lambda_1378883539

    fun `getLambda$_1413721859$app`(): Function3<RowScope, Composer, Int, Unit> = lambda_1413721859

    fun `getLambda$_1425836068$app`(): Function2<Composer, Int, Unit> = lambda_1425836068

    fun `getLambda$_1482090722$app`(): Function3<RowScope, Composer, Int, Unit> = lambda_1482090722

    fun `getLambda$_1511708102$app`(): Function2<Composer, Int, Unit> = lambda_1511708102

    fun `getLambda$_1535353067$app`(): Function3<RowScope, Composer, Int, Unit> = lambda_1535353067

    /**
     * Getters from here to 201 read fields whose names start with an underscore. Like the others,
     * each returns a field of the stated function type without creating anything.
     */
    fun `getLambda$_1578010385$app`(): Function2<Composer, Int, Unit> = `_lambda$_1578010385`

    fun `getLambda$_1581764728$app`(): Function2<Composer, Int, Unit> = `_lambda$_1581764728`

    fun `getLambda$_1582740937$app`(): Function2<Composer, Int, Unit> = `_lambda$_1582740937`

    fun `getLambda$_1690440673$app`(): Function2<Composer, Int, Unit> = `_lambda$_1690440673`

    fun `getLambda$_1732960521$app`(): Function2<Composer, Int, Unit> = `_lambda$_1732960521`

    fun `getLambda$_1742436325$app`(): Function3<RowScope, Composer, Int, Unit> = `_lambda$_1742436325`

    fun `getLambda$_1753116096$app`(): Function3<RowScope, Composer, Int, Unit> = `_lambda$_1753116096`

    fun `getLambda$_178044385$app`(): Function3<RowScope, Composer, Int, Unit> = `_lambda$_178044385`

    fun `getLambda$_1782840900$app`(): Function2<Composer, Int, Unit> = `_lambda$_1782840900`

    fun `getLambda$_1861013725$app`(): Function2<Composer, Int, Unit> = `_lambda$_1861013725`

    fun `getLambda$_1874157606$app`(): Function2<Composer, Int, Unit> = `_lambda$_1874157606`

    fun `getLambda$_1887438570$app`(): Function3<RowScope, Composer, Int, Unit> = `_lambda$_1887438570`

    fun `getLambda$_2107541495$app`(): Function2<Composer, Int, Unit> = `_lambda$_2107541495`

    fun `getLambda$_2140309788$app`(): Function2<Composer, Int, Unit> = `_lambda$_2140309788`

    fun `getLambda$_267740528$app`(): Function3<RowScope, Composer, Int, Unit> = `_lambda$_267740528`

    fun `getLambda$_349536181$app`(): Function2<Composer, Int, Unit> = `_lambda$_349536181`

    fun `getLambda$_351351816$app`(): Function3<RowScope, Composer, Int, Unit> = `_lambda$_351351816`

    fun `getLambda$_398269929$app`(): Function3<RowScope, Composer, Int, Unit> = `_lambda$_398269929`

    fun `getLambda$_40080024$app`(): Function3<RowScope, Composer, Int, Unit> = `_lambda$_40080024`

    fun `getLambda$_425529879$app`(): Function2<Composer, Int, Unit> = `_lambda$_425529879`

    fun `getLambda$_433895647$app`(): Function3<RowScope, Composer, Int, Unit> = `_lambda$_433895647`

    fun `getLambda$_508749211$app`(): Function3<RowScope, Composer, Int, Unit> = `_lambda$_508749211`

    fun `getLambda$_514129793$app`(): Function3<RowScope, Composer, Int, Unit> = `_lambda$_514129793`

    fun `getLambda$_616483278$app`(): Function3<RowScope, Composer, Int, Unit> = `_lambda$_616483278`

    fun `getLambda$_645486716$app`(): Function3<RowScope, Composer, Int, Unit> = `_lambda$_645486716`

    fun `getLambda$_683896733$app`(): Function2<Composer, Int, Unit> = `_lambda$_683896733`

    fun `getLambda$_737713997$app`(): Function2<Composer, Int, Unit> = `_lambda$_737713997`

    fun `getLambda$_815547937$app`(): Function2<Composer, Int, Unit> = `_lambda$_815547937`

    fun `getLambda$_868163548$app`(): Function3<RowScope, Composer, Int, Unit> = `_lambda$_868163548`

    fun `getLambda$_902039537$app`(): Function3<RowScope, Composer, Int, Unit> = `_lambda$_902039537`

    fun `getLambda$1020967764$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$1020967764`

    fun `getLambda$1055449444$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$1055449444`

    fun `getLambda$1059998155$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$1059998155`

    fun `getLambda$112496994$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$112496994`

    fun `getLambda$1137983299$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$1137983299`

    fun `getLambda$1161219130$app`(): Function2<Composer, Int, Unit> = `lambda$1161219130`

    fun `getLambda$1174811712$app`(): Function2<Composer, Int, Unit> = `lambda$1174811712`

    fun `getLambda$1176272770$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$1176272770`

    fun `getLambda$1197094832$app`(): Function2<Composer, Int, Unit> = `lambda$1197094832`

    fun `getLambda$1276546058$app`(): Function2<Composer, Int, Unit> = `lambda$1276546058`

    fun `getLambda$1351738280$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$1351738280`

    fun `getLambda$1353477982$app`(): Function2<Composer, Int, Unit> = `lambda$1353477982`

    fun `getLambda$1367606302$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$1367606302`

    fun `getLambda$1368529720$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$1368529720`

    fun `getLambda$1376404857$app`(): Function2<Composer, Int, Unit> = `lambda$1376404857`

    fun `getLambda$1404575590$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$1404575590`

    fun `getLambda$1438669484$app`(): Function2<Composer, Int, Unit> = `lambda$1438669484`

    fun `getLambda$1469089655$app`(): Function2<Composer, Int, Unit> = `lambda$1469089655`

    fun `getLambda$1478046719$app`(): Function2<Composer, Int, Unit> = `lambda$1478046719`

    fun `getLambda$1483512867$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$1483512867`

    fun `getLambda$1508267019$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$1508267019`

    fun `getLambda$1538892832$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$1538892832`

    fun `getLambda$1544476477$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$1544476477`

    fun `getLambda$1584570042$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$1584570042`

    fun `getLambda$1658642797$app`(): Function2<Composer, Int, Unit> = `lambda$1658642797`

    fun `getLambda$1683351448$app`(): Function2<Composer, Int, Unit> = `lambda$1683351448`

    fun `getLambda$1707611771$app`(): Function2<Composer, Int, Unit> = `lambda$1707611771`

    /**
     * This is the only getter in this object typed with a LazyItemScope receiver, so its block
     * must be invoked from a lazy list item scope rather than a RowScope.
     */
    fun `getLambda$1741669119$app`(): Function3<LazyItemScope, Composer, Int, Unit> = `lambda$1741669119`

    fun `getLambda$176260673$app`(): Function2<Composer, Int, Unit> = `lambda$176260673`

    fun `getLambda$1797628670$app`(): Function2<Composer, Int, Unit> = `lambda$1797628670`

    fun `getLambda$1851629092$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$1851629092`

    fun `getLambda$1877893516$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$1877893516`

    fun `getLambda$1901170299$app`(): Function2<Composer, Int, Unit> = `lambda$1901170299`

    fun `getLambda$1979035453$app`(): Function2<Composer, Int, Unit> = `lambda$1979035453`

    fun `getLambda$2007693622$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$2007693622`

    fun `getLambda$2013927004$app`(): Function2<Composer, Int, Unit> = `lambda$2013927004`

    fun `getLambda$2030682227$app`(): Function2<Composer, Int, Unit> = `lambda$2030682227`

    fun `getLambda$204268459$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$204268459`

    fun `getLambda$2065992661$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$2065992661`

    fun `getLambda$2089358859$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$2089358859`

    fun `getLambda$344668522$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$344668522`

    fun `getLambda$397894607$app`(): Function2<Composer, Int, Unit> = `lambda$397894607`

    fun `getLambda$400568791$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$400568791`

    fun `getLambda$40316206$app`(): Function2<Composer, Int, Unit> = `lambda$40316206`

    fun `getLambda$424337506$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$424337506`

    fun `getLambda$44688021$app`(): Function2<Composer, Int, Unit> = `lambda$44688021`

    fun `getLambda$453742200$app`(): Function2<Composer, Int, Unit> = `lambda$453742200`

    fun `getLambda$508203416$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$508203416`

    fun `getLambda$510085790$app`(): Function2<Composer, Int, Unit> = `lambda$510085790`

    fun `getLambda$516779967$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$516779967`

    fun `getLambda$576515548$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$576515548`

    fun `getLambda$616609113$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$616609113`

    fun `getLambda$70231010$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$70231010`

    fun `getLambda$774532671$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$774532671`

    /**
     * The getter names keep the number in the field name but not the key's sign. For example,
     * lambda_1017997908 is registered under key -1017997908, yet its getter at 113 is named with
     * the plain number, so search by the number alone when matching a getter to its field.
     */
    fun `getLambda$815454268$app`(): Function2<Composer, Int, Unit> = `lambda$815454268`
}
