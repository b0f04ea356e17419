/*
 * Builds each composable lambda once, when the object is first accessed, and keeps that single
 * reference in a private field so repeated compositions reuse it. Each field passes a fixed
 * integer key, false for the tracked flag and a body function reference to
 * composableLambdaInstance, then casts the result to the function type its slot expects. Three
 * shapes occur: RowScope content taking a Composer and an Int, receiver-free content taking a
 * Composer and an Int, and one LazyItemScope item. No field reads another, so declaration order
 * only decides the order in which the instances are created.
 */
package ru.welbevio.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambda instances for the people and groups screens.
@Suppress("UNCHECKED_CAST")
public object `ComposableSingletons$PeopleAndGroupsKt` {
    /**
     * Every field below follows this pattern. Because an object property is initialized a single
     * time, any code that reads the field gets the identical instance rather than a newly
     * allocated lambda. Type arguments are erased at runtime, so the as cast can check only the
     * raw function interface; that unchecked cast is the warning the class-level Suppress
     * silences.
     */
    private val lambda1367606302: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1367606302, false,
        ::lambda1367606302Body) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The RowScope receiver means this body runs as the content of a Row-based slot, where
     * row-only modifiers such as weight are in scope. The Int after the Composer is the changed
     * mask that Compose passes along with the call.
     */
    private val lambda774532671: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(774532671, false,
        ::lambda774532671Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda516779967: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(516779967, false,
        ::lambda516779967Body) as Function3<RowScope, Composer, Int, Unit>

    /**
     * An identifier cannot contain a minus sign, so a negative key such as -1413721859 is spelled
     * lambdaMinus1413721859 in the field and body names. The call to composableLambdaInstance
     * still receives the real negative value.
     */
    private val lambdaMinus1413721859: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1413721859, false,
        ::lambdaMinus1413721859Body) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This field has no receiver, only the Composer and the changed mask. It therefore fits any
     * slot that takes plain composable content, and it cannot be given to a slot that expects a
     * RowScope receiver.
     */
    private val lambda1683351448: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1683351448, false,
        ::lambda1683351448Body) as Function2<Composer, Int, Unit>

    private val lambdaMinus737713997: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-737713997, false,
        ::lambdaMinus737713997Body) as Function2<Composer, Int, Unit>

    private val lambdaMinus616483278: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-616483278, false,
        ::lambdaMinus616483278Body) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The reference stays the same for as long as the object lives. A composable that receives it
     * as a parameter therefore sees an equal value on every recomposition, so this argument never
     * counts as changed.
     */
    private val lambda204268459: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(204268459, false,
        ::lambda204268459Body) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The second argument is the tracked flag. It is false here and in every other field of this
     * object, so none of these instances is created in tracked mode.
     */
    private val lambda70231010: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(70231010, false,
        ::lambda70231010Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda2013927004: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2013927004, false,
        ::lambda2013927004Body) as Function2<Composer, Int, Unit>

    /**
     * Initialization runs in declaration order on first access to the object. If any single
     * composableLambdaInstance call threw, the whole object would fail to initialize and every
     * field would become unreachable, not just the one that failed.
     */
    private val lambdaMinus1742436325: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1742436325, false,
        ::lambdaMinus1742436325Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda1020967764: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1020967764, false,
        ::lambda1020967764Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda1059998155: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1059998155, false,
        ::lambda1059998155Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda1877893516: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1877893516, false,
        ::lambda1877893516Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda1368529720: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1368529720, false,
        ::lambda1368529720Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda1584570042: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1584570042, false,
        ::lambda1584570042Body) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Code that invokes this instance directly must pass the Composer of the composition it is
     * running in, together with a changed mask. A fresh or unrelated Composer would record the
     * lambda's groups in the wrong place.
     */
    private val lambda1478046719: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1478046719, false,
        ::lambda1478046719Body) as Function2<Composer, Int, Unit>

    private val lambda400568791: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(400568791, false,
        ::lambda400568791Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda616609113: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(616609113, false,
        ::lambda616609113Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda510085790: Function2<Composer, Int, Unit> =
        composableLambdaInstance(510085790, false,
        ::lambda510085790Body) as Function2<Composer, Int, Unit>

    private val lambda1376404857: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1376404857, false,
        ::lambda1376404857Body) as Function2<Composer, Int, Unit>

    private val lambdaMinus351351816: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-351351816, false,
        ::lambdaMinus351351816Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda1797628670: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1797628670, false,
        ::lambda1797628670Body) as Function2<Composer, Int, Unit>

    private val lambdaMinus1535353067: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1535353067, false,
        ::lambdaMinus1535353067Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambdaMinus1425836068: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1425836068, false,
        ::lambdaMinus1425836068Body) as Function2<Composer, Int, Unit>

    private val lambda1469089655: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1469089655, false,
        ::lambda1469089655Body) as Function2<Composer, Int, Unit>

    private val lambda2007693622: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(2007693622, false,
        ::lambda2007693622Body) as Function3<RowScope, Composer, Int, Unit>

    /**
     * When adding a lambda, give it a new field with its own key and a matching body function. The
     * declared type must agree with the body's receiver and parameters, because the cast does not
     * verify the type arguments.
     */
    private val lambda1901170299: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1901170299, false,
        ::lambda1901170299Body) as Function2<Composer, Int, Unit>

    private val lambda2030682227: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2030682227, false,
        ::lambda2030682227Body) as Function2<Composer, Int, Unit>

    private val lambda1851629092: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1851629092, false,
        ::lambda1851629092Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda1137983299: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1137983299, false,
        ::lambda1137983299Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda424337506: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(424337506, false,
        ::lambda424337506Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambdaMinus514129793: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-514129793, false,
        ::lambdaMinus514129793Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda1544476477: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1544476477, false,
        ::lambda1544476477Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambdaMinus1732960521: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1732960521, false,
        ::lambdaMinus1732960521Body) as Function2<Composer, Int, Unit>

    private val lambdaMinus1482090722: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1482090722, false,
        ::lambdaMinus1482090722Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda576515548: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(576515548, false,
        ::lambda576515548Body) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The function reference ties each field to its body by name. Renaming a body without updating
     * the reference is a compile error, so a field and its body cannot silently drift apart.
     */
    private val lambdaMinus1582740937: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1582740937, false,
        ::lambdaMinus1582740937Body) as Function2<Composer, Int, Unit>

    private val lambdaMinus1782840900: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1782840900, false,
        ::lambdaMinus1782840900Body) as Function2<Composer, Int, Unit>

    private val lambda1438669484: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1438669484, false,
        ::lambda1438669484Body) as Function2<Composer, Int, Unit>

    private val lambdaMinus1887438570: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1887438570, false,
        ::lambdaMinus1887438570Body) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This is the only field whose receiver is LazyItemScope. Its body is meant to be the content
     * of a lazy list item, where item-only modifiers such as fillParentMaxWidth are in scope.
     */
    private val lambda1741669119: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1741669119, false,
        ::lambda1741669119Body) as Function3<LazyItemScope, Composer, Int, Unit>

    private val lambda344668522: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(344668522, false,
        ::lambda344668522Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda1351738280: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1351738280, false,
        ::lambda1351738280Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambdaMinus1329647421: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1329647421, false,
        ::lambdaMinus1329647421Body) as Function2<Composer, Int, Unit>

    private val lambdaMinus1581764728: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1581764728, false,
        ::lambdaMinus1581764728Body) as Function2<Composer, Int, Unit>

    private val lambdaMinus433895647: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-433895647, false,
        ::lambdaMinus433895647Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda1161219130: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1161219130, false,
        ::lambda1161219130Body) as Function2<Composer, Int, Unit>

    private val lambda112496994: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(112496994, false,
        ::lambda112496994Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda1538892832: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1538892832, false,
        ::lambda1538892832Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda1707611771: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1707611771, false,
        ::lambda1707611771Body) as Function2<Composer, Int, Unit>

    private val lambdaMinus1874157606: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1874157606, false,
        ::lambdaMinus1874157606Body) as Function2<Composer, Int, Unit>

    private val lambda2089358859: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(2089358859, false,
        ::lambda2089358859Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambdaMinus40080024: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-40080024, false,
        ::lambdaMinus40080024Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambdaMinus1861013725: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1861013725, false,
        ::lambdaMinus1861013725Body) as Function2<Composer, Int, Unit>

    /**
     * The receiver type decides which slots a field can be passed to. Moving content between a Row
     * slot and a receiver-free slot means changing both the field's declared Function type and the
     * body's signature at the same time.
     */
    private val lambda1176272770: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1176272770, false,
        ::lambda1176272770Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambdaMinus645486716: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-645486716, false,
        ::lambdaMinus645486716Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambdaMinus2107541495: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2107541495, false,
        ::lambdaMinus2107541495Body) as Function2<Composer, Int, Unit>

    private val lambda1276546058: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1276546058, false,
        ::lambda1276546058Body) as Function2<Composer, Int, Unit>

    private val lambda508203416: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(508203416, false,
        ::lambda508203416Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambdaMinus815547937: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-815547937, false,
        ::lambdaMinus815547937Body) as Function2<Composer, Int, Unit>

    private val lambdaMinus1063966740: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1063966740, false,
        ::lambdaMinus1063966740Body) as Function3<RowScope, Composer, Int, Unit>

    private val lambda1353477982: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1353477982, false,
        ::lambda1353477982Body) as Function2<Composer, Int, Unit>

    /**
     * This key and the two that follow differ by equal steps of 9770561: -1159541995, -1149771434
     * and -1140000873. composableLambdaInstance treats each key as a single value, so nothing in
     * this object depends on that spacing.
     */
    private val lambdaMinus1159541995: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1159541995, false,
        ::lambdaMinus1159541995Body) as Function2<Composer, Int, Unit>

    private val lambdaMinus1149771434: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1149771434, false,
        ::lambdaMinus1149771434Body) as Function2<Composer, Int, Unit>

    private val lambdaMinus1140000873: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1140000873, false,
        ::lambdaMinus1140000873Body) as Function2<Composer, Int, Unit>
}
