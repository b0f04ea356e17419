/*
 * Composable content for a step-by-step phone setup checklist. invoke builds a vertically
 * scrolling column with height capped at 430. Unless manualMode is set, it first shows intro text.
 * Six ApiClient.PermissionRow calls follow, one per permission flag in a fixed order. Unless
 * manualMode is set, a tinted card then shows the title, the subtitle and a note about returning
 * to the app. When showHint is true, a waiting message chosen by hintCode is added at the end.
 * Node creation, the node setters and the group start and end calls must stay balanced in the
 * order written.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PhoneSetupStepsLambda implements Function2 {
    /**
     * When true, the intro text and the instruction card are left out. The permission rows are
     * emitted either way.
     */
    public final boolean manualMode;
    /**
     * Each of these flags is passed unchanged to its own PermissionRow.
     */
    public final boolean preciseLocation;
    public final boolean backgroundLocation;
    public final boolean notificationsEnabled;
    public final boolean microphoneEnabled;
    public final boolean stepCountingEnabled;
    public final boolean batteryUnrestricted;
    /**
     * Shown bold at 15 sp as the card heading. The subtitle follows at 13 sp with an 18 sp line
     * height.
     */
    public final String title;
    public final String subtitle;
    /**
     * Read during composition, so a change to it recomposes this content and adds or removes the
     * waiting line.
     */
    public final MutableState showHint;
    /**
     * Integer code for the waiting text. Codes 1, 2, 3, 4 and 6 have their own messages, and any
     * other value gets the generic one.
     */
    public final MutableState hintCode;

    public PhoneSetupStepsLambda(boolean manualMode, boolean preciseLocation, boolean backgroundLocation, boolean notificationsEnabled, boolean microphoneEnabled, boolean stepCountingEnabled, boolean batteryUnrestricted, String title, String subtitle, MutableState showHint, MutableState hintCode) {
        this.manualMode = manualMode;
        this.preciseLocation = preciseLocation;
        this.backgroundLocation = backgroundLocation;
        this.notificationsEnabled = notificationsEnabled;
        this.microphoneEnabled = microphoneEnabled;
        this.stepCountingEnabled = stepCountingEnabled;
        this.batteryUnrestricted = batteryUnrestricted;

        this.title = title;
        this.subtitle = subtitle;
        this.showHint = showHint;
        this.hintCode = hintCode;

    }
    @Override
    public final Object invoke(Object scope, Object changed) {
        Composer composer = (Composer) scope;
        int intValue = (Integer) changed;
        // shouldExecute receives whether the low two bits of changed differ from 2, plus bit 0.
        // When it returns false, the else branch skips the whole body.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier modifier = Modifier.Companion;
            // heightIn with a NaN minimum leaves the lower bound unset and caps the height at 430.
            // rememberScrollState keeps the scroll position across recompositions.
            Modifier scrollModifier = DpModifiers.padding(ScrollKt.verticalScroll(DpModifiers.heightIn(modifier, Float.NaN, 430.0f), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 0.0f, 0.0f, 4.0f, 0.0f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The long composite key hash is folded to an int for the node's key setter.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            Function0 classKey = ComposeUiNode.Companion.getConstructor();
            // composer.getInserting() chooses between creating a node with classKey and reusing the current
            // one. The NodeUpdater setters below must follow either branch, and endNode() at the end closes
            // this node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(classKey);
            } else {
                composer.useNode();
            }
            // These four setters run for both created and reused nodes, so a reused node receives
            // the current policy, locals, key hash and modifier.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Integer integer = keyHash;
            NodeUpdater.setInt(composer, integer, ComposeUiNode.Companion.getSetCompositeKeyHash());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // manualMode is read once into z, which then drives both the intro branch and the card
            // branch.
            boolean z = manualMode;
            if (!z) {
                // Each branch opens a group with its own key and closes it with endReplaceGroup(). The
                // empty branches here and below all share -2022737098.
                composer.startReplaceGroup(-1637202684);

                String stringResource = "Настроим телефон по шагам. Перед каждым системным окном ниже будет точно написано, какой пункт найти и что включить или выключить. После каждого шага вернитесь в приложение — результат проверится автоматически.";
                ButtonComposable.show(stringResource, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                // A gap of 14 separates the intro text from the first permission row.
                SpacerKt.Spacer(DpModifiers.height(modifier, 14.0f), composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2022737098);
                composer.endReplaceGroup();
            }

            // The rows always appear in this order, whatever manualMode is, and each receives its
            // own flag.
            ApiClient.PermissionRow("Точная геолокация", preciseLocation, composer, 6);
            ApiClient.PermissionRow("Геолокация в фоне", backgroundLocation, composer, 6);
            ApiClient.PermissionRow("Уведомления", notificationsEnabled, composer, 6);
            ApiClient.PermissionRow("Микрофон — аудиозвонки", microphoneEnabled, composer, 6);
            ApiClient.PermissionRow("Подсчёт шагов", stepCountingEnabled, composer, 6);
            ApiClient.PermissionRow("Работа без ограничений батареи", batteryUnrestricted, composer, 6);
            if (!z) {
                // Opens the card's group with a 14 gap. The closing endReplaceGroup() comes after the card
                // node's endNode().
                composer.startReplaceGroup(-1635726185);
                SpacerKt.Spacer(DpModifiers.height(modifier, 14.0f), composer, 6);
                // Card modifier: full width, a fixed background color, then padding of 14.
                Modifier cardModifier = DpModifiers.padding(DpModifiers.background(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), ColorKt.Color(4294113023L), 14.0f), 14.0f);
                MeasurePolicy cardPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                int cardKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
                Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
                // A nested column node that reuses the same classKey constructor. Its endNode()
                // closes it before the card group ends.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(classKey);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), cardPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), cardLocals);
                NodeUpdater.setInt(composer, cardKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), cardMaterialized);
                long titleColor = ColorKt.Color(4279249484L);
                long titleSize = TextUnitKt.getSp(15);
                FontWeight fontWeight = FontWeight.Companion.getBold();
                ButtonComposable.show(title, null, titleColor, titleSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                SpacerKt.Spacer(DpModifiers.height(modifier, 8.0f), composer, 6);
                long subtitleColor = ColorKt.Color(4282668138L);
                long subtitleSize = TextUnitKt.getSp(13);
                long subtitleLineHeight = TextUnitKt.getSp(18);
                // The subtitle is the only text here given a line height (18 sp).
                ButtonComposable.show(subtitle, null, subtitleColor, subtitleSize, null, 0L, null, subtitleLineHeight, 0, false, 0, 0, null, composer, 24960, 48, 260074);
                SpacerKt.Spacer(DpModifiers.height(modifier, 8.0f), composer, 6);
                ButtonComposable.show(
                        "После выполнения действия вернитесь в приложение. «Кто где?» автоматически проверит результат и покажет ✓.",
                        null, ColorKt.Color(4279858898L), TextUnitKt.getSp(12), FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 1597830, 0, 262058);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2022737098);
                composer.endReplaceGroup();
            }
            if ((Boolean) showHint.getValue()) {
                composer.startReplaceGroup(-1633376013);
                SpacerKt.Spacer(DpModifiers.height(modifier, 8.0f), composer, 6);
                // Text for the system dialog or settings screen that is currently awaited
                int intValue2 = ((Number) hintCode.getValue()).intValue();
                // For example, hintCode 4 selects the battery settings text, and hintCode 5 falls
                // through to the generic waiting text.
                String stringResource2 = intValue2 != 1 ? intValue2 != 2 ? intValue2 != 3 ? intValue2 != 4 ? intValue2 != 6 ? "Ожидается системный ответ…" : "Ожидается системное окно доступа к микрофону…" : "Ожидаются системные настройки батареи…" : "Ожидается системное окно уведомлений…" : "Ожидаются системные настройки фоновой геолокации…" : "Ожидается системное окно точной геолокации…";
                ButtonComposable.show(stringResource2, null, ColorKt.Color(4279858898L), TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            } else {
                // Unlike the other empty branches, this one has no endReplaceGroup() of its own, because
                // the shared endReplaceGroup() below closes it.
                composer.startReplaceGroup(-2022737098);
            }
            // This closes whichever hint group was opened, then endNode() closes the column node.
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            // Skipping leaves the previously emitted column and its children in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
