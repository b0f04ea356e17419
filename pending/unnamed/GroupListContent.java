package unnamed;

import ru.welbevio.app.DemoFamilyMember;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

// Holds the bodies of several composable lambdas; branch selects which one f runs.
public final class GroupListContent implements l80 {
    /**
     * Set once by the constructor. Branches 1, 5, 7 and 8 are fixed by their constructors, and the
     * others come from the trailing int. Any value outside 0 to 7 runs the default body.
     */
    public final int branch;
    /**
     * The six slots are untyped, and each case casts them back. The constructor used must
     * therefore match the branch, or f throws ClassCastException on the first cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * This is the only constructor for branch 8, which is the default case. The two states go to
     * fifth and sixth, not in argument order.
     */
    public GroupListContent(DemoFamilyMember apiClient, n91 mutableState, n91 mutableState4, ServerFamilyGroup serverFamilyGroup, SettingsMap settingsMap, SharedPreferences sharedPreferences) {
        this.branch = 8;
        this.fifth = mutableState;
        this.first = sharedPreferences;
        this.second = apiClient;
        this.third = serverFamilyGroup;
        this.fourth = settingsMap;
        this.sixth = mutableState4;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        u61 modifier = u61.a;
        cn1 empty = jp.a;
        tf2 unit = tf2.a;
        switch (this.branch) {
            case 0: {
                FamilyChatMessage message = (FamilyChatMessage) first;
                n91 mutableState = (n91) fifth;
                n91 mutableState2 = (n91) sixth;
                n91 mutableState3 = (n91) second;
                n91 mutableState4 = (n91) third;
                n91 mutableState5 = (n91) fourth;
                pp composer = (pp) obj;
                int changed = (Integer) obj2;
                // The first argument is bit 0 of changed. The second is false only when the low
                // two bits equal 2: changed 6 gives false, 7 gives true. When U returns false,
                // only X runs.
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    v30 fillModifier = c02.a;
                    xm columnPolicy = vm.a(rd1.c, t90.q, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    ni1 localMap = composer.m();
                    x61 materialized = nh0.K(composer, fillModifier);
                    cq nodeFactory = fp.b;
                    // Every g0 in this file is closed by a later q(true) on the same path. S
                    // decides between l with the node factory and p0.
                    composer.g0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    // These five t12 calls use the same fp keys, in the same order, for every node
                    // built in this file.
                    t12.h(composer, fp.e, columnPolicy);
                    t12.h(composer, fp.d, localMap);
                    t12.e(composer, keyHash, fp.f);
                    t12.g(composer, fp.g);
                    t12.h(composer, fp.c, materialized);
                    boolean firstEnabled = !MapUtils.isSet(mutableState);
                    boolean firstChanged = composer.g(message);
                    Object firstAction = composer.R();
                    // A new StateInitializer is built and passed to m0 only when g(message) is
                    // true or R yields jp.a. Otherwise the instance from R is reused.
                    if (firstChanged || firstAction == empty) {
                        StateInitializer initializer = new StateInitializer(message, mutableState2, mutableState3, mutableState4, 0);
                        composer.m0(initializer);
                        firstAction = initializer;
                    }
                    // The first button is enabled only while MapUtils.isSet(mutableState) is
                    // false.
                    fl2.f((w70) firstAction, fillModifier, firstEnabled, null, null, null, ComposableSingletons2.primaryButtonLabel, composer, 805306416, 504);
                    // The second button reads the same state as a Boolean, so that state must hold
                    // a non-null Boolean or unboxing fails here.
                    boolean secondEnabled = !((Boolean) mutableState.getValue());
                    boolean secondChanged = composer.g(message);
                    Object secondAction = composer.R();
                    if (secondChanged || secondAction == empty) {
                        secondAction = new ToggleAction(message, mutableState5, mutableState4, 1);
                        composer.m0(secondAction);
                    }
                    fl2.f((w70) secondAction, fillModifier, secondEnabled, null, null, null, ComposableSingletons2.secondaryButtonLabel, composer, 805306416, 504);
                    composer.q(true);
                } else {
                    composer.X();
                }
                return unit;
            }
            case 1: {
                List list = (List) first;
                Context context = (Context) second;
                List list2 = (List) third;
                n91 mutableState6 = (n91) fifth;
                n91 mutableState7 = (n91) sixth;
                h80 function1 = (h80) fourth;
                pp composer2 = (pp) obj;
                int changed = (Integer) obj2;
                wf alignStart = t90.q;
                wc arrangementTop = rd1.c;
                if (composer2.U(changed & 1, (changed & 3) != 2)) {
                    xm columnPolicy = vm.a(arrangementTop, alignStart, composer2, 0);
                    int keyHash = Long.hashCode(composer2.T);
                    ni1 localMap = composer2.m();
                    x61 materialized = nh0.K(composer2, modifier);
                    cq nodeFactory = fp.b;
                    composer2.g0();
                    if (composer2.S) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.p0();
                    }
                    t12.h(composer2, fp.e, columnPolicy);
                    t12.h(composer2, fp.d, localMap);
                    t12.e(composer2, keyHash, fp.f);
                    t12.g(composer2, fp.g);
                    t12.h(composer2, fp.c, materialized);
                    // An empty list shows only the placeholder text, with no rows and no dividers.
                    if (list.isEmpty()) {
                        // Each branch of this if opens with c0 under its own key and ends with
                        // q(false).
                        composer2.c0(1197625274);
                        long emptyTextSize = f12.e(14);
                        ya2.a("В этой группе пока нет других участников.", null, hl2.d(4285035398L), emptyTextSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24966, 0, 262122);
                        composer2.q(false);
                    } else {
                        composer2.c0(1198448448);
                        Iterator it = list.iterator();
                        int i = 0;
                        while (it.hasNext()) {
                            Object next = it.next();
                            int i2 = i + 1;
                            // i turns negative only after int overflow. b0 is followed by throw
                            // null, so that path never continues.
                            if (i < 0) {
                                fq0.b0();
                                throw null;
                            }
                            AllGroupsOnlineMember allGroupsOnlineMember = (AllGroupsOnlineMember) next;
                            String uid = allGroupsOnlineMember.uid;
                            String str = allGroupsOnlineMember.name;
                            boolean z = allGroupsOnlineMember.online;
                            // This runs for every member each time the body runs. A null result
                            // falls back to the initial letter below.
                            Bitmap bitmapLoadBitmap = MapUtils.loadBitmap(context, uid, str);
                            v30 fillModifier = c02.a;
                            // Both list2 and the member key the row action, so a change to either
                            // rebuilds it.
                            boolean rowChanged = composer2.i(list2) | composer2.i(allGroupsOnlineMember);
                            Object rowAction = composer2.R();
                            if (rowChanged || rowAction == empty) {
                                rowAction = new GroupRowAction(list2, allGroupsOnlineMember, mutableState6, mutableState7, 0);
                                composer2.m0(rowAction);
                            }
                            x61 rowModifier = rd1.P(mg0.l(15, (w70) rowAction, fillModifier, null, false), 0.0F, 8.0F, 1);
                            xf alignCenterVertically = t90.p;
                            vr1 rowPolicy = ur1.a(rd1.a, alignCenterVertically, composer2, 48);
                            int rowKeyHash = Long.hashCode(composer2.T);
                            ni1 rowLocalMap = composer2.m();
                            x61 rowMaterialized = nh0.K(composer2, rowModifier);
                            // The same fp.b factory is reused for the avatar box, the text column
                            // and the arrow box nested in this row.
                            cq rowNodeFactory = fp.b;
                            composer2.g0();
                            if (composer2.S) {
                                composer2.l(rowNodeFactory);
                            } else {
                                composer2.p0();
                            }
                            qa setPolicy = fp.e;
                            t12.h(composer2, setPolicy, rowPolicy);
                            qa setLocalMap = fp.d;
                            t12.h(composer2, setLocalMap, rowLocalMap);
                            Integer rowKey = rowKeyHash;
                            qa setKeyHash = fp.f;
                            t12.e(composer2, rowKey, setKeyHash);
                            u4 setReusable = fp.g;
                            t12.g(composer2, setReusable);
                            qa setModifier = fp.c;
                            t12.h(composer2, setModifier, rowMaterialized);
                            x61 avatarSize = c02.i(modifier, 38.0F);
                            boolean clickChanged = composer2.g(function1) | composer2.i(list2) | composer2.i(allGroupsOnlineMember);
                            Object clickAction = composer2.R();
                            if (clickChanged || clickAction == empty) {
                                clickAction = new PlacesCallback(10, mutableState7, function1, list2, allGroupsOnlineMember);
                                composer2.m0(clickAction);
                            }
                            w70 onAvatarClick = (w70) clickAction;
                            boolean secondClickChanged = composer2.i(list2) | composer2.i(allGroupsOnlineMember);
                            Object secondClickAction = composer2.R();
                            if (secondClickChanged || secondClickAction == empty) {
                                secondClickAction = new GroupRowAction(list2, allGroupsOnlineMember, mutableState6, mutableState7, 1);
                                composer2.m0(secondClickAction);
                            }
                            x61 avatarClickable = mg0.o(avatarSize, onAvatarClick, (w70) secondClickAction);
                            long avatarBackground;
                            // z picks the colors across the whole row. Avatar fill, border,
                            // initial, name, group line and arrow all switch to the second color
                            // when the member is offline.
                            if (z) {
                                avatarBackground = hm.b(0.1F, hl2.d(4279858943L));
                            } else {
                                avatarBackground = hm.b(0.1F, hl2.d(4288324527L));
                            }
                            mr1 circle = nr1.a;
                            // The fill and the 1.5 border use the same circle shape, so they stay
                            // aligned.
                            x61 avatarModifier = fq0.q(se2.g(avatarClickable, avatarBackground, circle), 1.5F, z ? hl2.d(4279858943L) : hl2.d(4288324527L), circle);
                            yf alignCenter = t90.j;
                            g61 avatarPolicy = sg.c(alignCenter, false);
                            int avatarKeyHash = Long.hashCode(composer2.T);
                            ni1 avatarLocalMap = composer2.m();
                            x61 avatarMaterialized = nh0.K(composer2, avatarModifier);
                            composer2.g0();
                            if (composer2.S) {
                                composer2.l(rowNodeFactory);
                            } else {
                                composer2.p0();
                            }
                            t12.h(composer2, setPolicy, avatarPolicy);
                            t12.h(composer2, setLocalMap, avatarLocalMap);
                            e3.s(avatarKeyHash, composer2, setKeyHash, composer2, setReusable);
                            t12.h(composer2, setModifier, avatarMaterialized);
                            if (bitmapLoadBitmap != null) {
                                composer2.c0(883224883);
                                x61 imageModifier = mg0.m(c02.i(modifier, 34.0F), circle);
                                // The factory and the update are both keyed on the bitmap alone.
                                // They are stored separately, as BitmapAction variants 10 and 11.
                                boolean factoryChanged = composer2.i(bitmapLoadBitmap);
                                Object factory = composer2.R();
                                if (factoryChanged || factory == empty) {
                                    factory = new BitmapAction(bitmapLoadBitmap, 10);
                                    composer2.m0(factory);
                                }
                                h80 viewFactory = (h80) factory;
                                boolean updateChanged = composer2.i(bitmapLoadBitmap);
                                Object update = composer2.R();
                                if (updateChanged || update == empty) {
                                    update = new BitmapAction(bitmapLoadBitmap, 11);
                                    composer2.m0(update);
                                }
                                lj0.b(viewFactory, imageModifier, (h80) update, composer2, 0, 0);
                                composer2.q(false);
                            } else {
                                // No avatar: show the first letter of the name
                                composer2.c0(884558503);
                                // Locale.ROOT keeps the uppercase letter independent of the device
                                // language. A Turkish locale, for example, would otherwise turn
                                // "i" into "İ".
                                String upperCase = l42.G(1, str).toUpperCase(Locale.ROOT);
                                long initialSize = f12.e(15);
                                h70 initialWeight = h70.i;
                                ya2.a(upperCase, null, z ? hl2.d(4279858943L) : hl2.d(4288324527L), initialSize, initialWeight, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 262058);
                                composer2.q(false);
                            }
                            // Closes the avatar box, after either the image or the initial.
                            composer2.q(true);
                            // Fixed gap of 10 between the avatar and the text column.
                            ty1.a(composer2, c02.l(modifier, 10.0F));
                            ql0 weight = new ql0(1.0F, true);
                            xm textColumnPolicy = vm.a(arrangementTop, alignStart, composer2, 0);
                            int textKeyHash = Long.hashCode(composer2.T);
                            ni1 textLocalMap = composer2.m();
                            x61 textMaterialized = nh0.K(composer2, weight);
                            composer2.g0();
                            if (composer2.S) {
                                composer2.l(rowNodeFactory);
                            } else {
                                composer2.p0();
                            }
                            t12.h(composer2, setPolicy, textColumnPolicy);
                            t12.h(composer2, setLocalMap, textLocalMap);
                            e3.s(textKeyHash, composer2, setKeyHash, composer2, setReusable);
                            t12.h(composer2, setModifier, textMaterialized);
                            String displayName = allGroupsOnlineMember.name;
                            long nameSize = f12.e(15);
                            h70 nameWeight = h70.h;
                            ya2.a(displayName, null, z ? hl2.d(4279708230L) : hl2.d(4288324527L), nameSize, nameWeight, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 262058);
                            // Group names are joined through z0 with " • " as the separator. An
                            // empty list shows the fixed label "Группа" instead.
                            String strJoin = !allGroupsOnlineMember.groupNames.isEmpty() ? bm.z0(allGroupsOnlineMember.groupNames, " • ", null, null, null, 62) : "Группа";
                            long groupsSize = f12.e(12);
                            ya2.a(strJoin, null, z ? hl2.d(4285035398L) : hl2.d(4288324527L), groupsSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262122);
                            // Online members get no status line. The else branch still calls c0,
                            // so the q(false) below has a group to close on either path.
                            if (!z) {
                                // Offline members show how long ago they were last seen
                                composer2.c0(-949807364);
                                String status;
                                // A restricted member shows "Ограничено" regardless of any
                                // timestamp.
                                if (nh0.g(allGroupsOnlineMember.restricted, Boolean.TRUE)) {
                                    status = "Ограничено";
                                } else {
                                    // The later of the two parsed times counts. A result of 0 or
                                    // less is treated as never seen and shows plain "Не в сети".
                                    long lastSeen = Math.max(MapUtils.parseMillis(allGroupsOnlineMember.lastSeenAt), MapUtils.parseMillis(allGroupsOnlineMember.lastUpdateAt));
                                    long elapsed = 0L;
                                    if (lastSeen <= 0L) {
                                        status = "Не в сети";
                                    } else {
                                        // A negative difference, such as a timestamp ahead of the
                                        // device clock, leaves elapsed at 0 and reads as under a
                                        // minute.
                                        long diff = System.currentTimeMillis() - lastSeen;
                                        if (diff >= 0L) {
                                            elapsed = diff;
                                        }
                                        // Integer division truncates at every step. 90 000 ms is
                                        // 90 s and shows 1 мин. 7 200 000 ms shows 2 ч. 86 400 s
                                        // shows 1 дн.
                                        long seconds = elapsed / 1000L;
                                        status = seconds < 60L
                                                ? "Не в сети менее минуты"
                                                : seconds < 3600L
                                                ? "Не в сети " + seconds / 60L + " мин"
                                                : seconds < 86400L
                                                ? "Не в сети " + seconds / 3600L + " ч"
                                                : "Не в сети " + seconds / 86400L + " дн";
                                    }
                                }
                                long statusSize = f12.e(12);
                                ya2.a(status, null, hl2.d(4288324527L), statusSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24960, 0, 262122);
                            } else {
                                composer2.c0(-1674414322);
                            }
                            // Closes the c0 group of the status branch. The next q(true) closes
                            // the text column.
                            composer2.q(false);
                            composer2.q(true);
                            x61 arrowModifier = se2.g(c02.i(modifier, 34.0F), z ? hl2.d(4293587711L) : hl2.d(4294046709L), circle);
                            g61 arrowPolicy = sg.c(alignCenter, false);
                            int arrowKeyHash = Long.hashCode(composer2.T);
                            ni1 arrowLocalMap = composer2.m();
                            x61 arrowMaterialized = nh0.K(composer2, arrowModifier);
                            composer2.g0();
                            if (composer2.S) {
                                composer2.l(rowNodeFactory);
                            } else {
                                composer2.p0();
                            }
                            t12.h(composer2, setPolicy, arrowPolicy);
                            t12.h(composer2, setLocalMap, arrowLocalMap);
                            e3.s(arrowKeyHash, composer2, setKeyHash, composer2, setReusable);
                            t12.h(composer2, setModifier, arrowMaterialized);
                            long arrowSize = f12.e(18);
                            h70 arrowWeight = h70.i;
                            ya2.a("➤", null, z ? hl2.d(4279858898L) : hl2.d(4288324527L), arrowSize, arrowWeight, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597446, 0, 262058);
                            // The first call closes the arrow box, the second the whole row.
                            composer2.q(true);
                            composer2.q(true);
                            // A divider goes only between rows, never after the last member. i is
                            // this member's position in list.
                            if (i < list.size() - 1) {
                                composer2.c0(65408765);
                                mg0.d(null, 0.0F, hl2.d(4293520883L), composer2, 384, 3);
                            } else {
                                composer2.c0(-661879724);
                            }
                            composer2.q(false);
                            i = i2;
                        }
                        composer2.q(false);
                    }
                    // Closes the outer column opened before the list.
                    composer2.q(true);
                } else {
                    composer2.X();
                }
                return unit;
            }
            case 2: {
                ServerFamilyGroup group = (ServerFamilyGroup) first;
                n91 mutableState8 = (n91) fifth;
                n91 mutableState9 = (n91) sixth;
                n91 mutableState10 = (n91) second;
                n91 mutableState11 = (n91) third;
                n91 mutableState12 = (n91) fourth;
                pp composer3 = (pp) obj;
                int changed = (Integer) obj2;
                // Same column skeleton as branch 0. Here both buttons get false for enabled and
                // mask 508.
                if (composer3.U(changed & 1, (changed & 3) != 2)) {
                    xm columnPolicy = vm.a(rd1.c, t90.q, composer3, 0);
                    int keyHash = Long.hashCode(composer3.T);
                    ni1 localMap = composer3.m();
                    x61 materialized = nh0.K(composer3, modifier);
                    cq nodeFactory = fp.b;
                    composer3.g0();
                    if (composer3.S) {
                        composer3.l(nodeFactory);
                    } else {
                        composer3.p0();
                    }
                    t12.h(composer3, fp.e, columnPolicy);
                    t12.h(composer3, fp.d, localMap);
                    t12.e(composer3, keyHash, fp.f);
                    t12.g(composer3, fp.g);
                    t12.h(composer3, fp.c, materialized);
                    v30 fillModifier = c02.a;
                    boolean firstChanged = composer3.g(group);
                    Object firstAction = composer3.R();
                    // Both actions are keyed on group only. Replacing one of the states without
                    // changing group keeps the action built with the old state.
                    if (firstChanged || firstAction == empty) {
                        ServerFamilyAction action = new ServerFamilyAction(group, mutableState8, mutableState9, mutableState10, 0);
                        composer3.m0(action);
                        firstAction = action;
                    }
                    fl2.f((w70) firstAction, fillModifier, false, null, null, null, ComposableSingletons2.groupPrimaryButtonLabel, composer3, 805306416, 508);
                    boolean secondChanged = composer3.g(group);
                    Object secondAction = composer3.R();
                    if (secondChanged || secondAction == empty) {
                        // mutableState10 is captured by both actions.
                        ServerFamilyAction action = new ServerFamilyAction(group, mutableState11, mutableState12, mutableState10, 1);
                        composer3.m0(action);
                        secondAction = action;
                    }
                    fl2.f((w70) secondAction, fillModifier, false, null, null, null, ComposableSingletons2.groupSecondaryButtonLabel, composer3, 805306416, 508);
                    composer3.q(true);
                } else {
                    composer3.X();
                }
                return unit;
            }
            case 3: {
                String str2 = (String) first;
                SharedPreferences sharedPreferences = (SharedPreferences) third;
                Context context2 = (Context) fourth;
                n91 mutableState13 = (n91) fifth;
                n91 mutableState14 = (n91) sixth;
                n91 mutableState15 = (n91) second;
                ServerFamilyGroup serverFamilyGroup = (ServerFamilyGroup) obj;
                String it2 = (String) obj2;
                // The input is passed through H, then G with 40, before any use. When z is true
                // for the result, no request is started and neither callback runs.
                String strLimit = l42.G(40, l42.H(it2).toString());
                if (!l42.z(strLimit)) {
                    String groupUid = serverFamilyGroup.uid;
                    SavePlaceCallback onSuccess = new SavePlaceCallback(serverFamilyGroup, sharedPreferences, context2, strLimit, mutableState13, mutableState14, mutableState15);
                    ErrorCallback onError = new ErrorCallback(context2, 5);
                    // The request runs on a new thread each time, so f returns at once. Results
                    // arrive only through onSuccess and onError.
                    new Thread(new NetworkTask(str2, groupUid, strLimit, onSuccess, onError, 8)).start();
                }
                return unit;
            }
            case 4: {
                SharedPreferences sharedPreferences2 = (SharedPreferences) first;
                n91 mutableState16 = (n91) fifth;
                n91 mutableState17 = (n91) sixth;
                n91 mutableState18 = (n91) second;
                n91 mutableState19 = (n91) third;
                n91 mutableState20 = (n91) fourth;
                ServerFamilyGroup serverFamilyGroup2 = (ServerFamilyGroup) obj;
                SavedPlaceSummary place = (SavedPlaceSummary) obj2;
                String str3 = serverFamilyGroup2.uid;
                // The active group's uid and name go both into state and into preferences, under
                // "active_group_uid" and "active_group_name". apply writes asynchronously, so this
                // call does not wait on disk.
                mutableState16.setValue(str3);
                String str4 = serverFamilyGroup2.name;
                mutableState17.setValue(str4);
                sharedPreferences2.edit().putString("active_group_uid", str3).putString("active_group_name", str4).apply();
                mutableState18.setValue(place);
                // The counter is incremented on every selection, so it changes even when the same
                // place is picked twice. The state must hold a Number.
                mutableState19.setValue(((Number) mutableState19.getValue()).intValue() + 1);
                // Switches the shown screen value to "Карта".
                mutableState20.setValue("Карта");
                return unit;
            }
            case 5: {
                String currentUid = (String) first;
                DemoFamilyMember api2 = (DemoFamilyMember) fifth;
                String str5 = (String) sixth;
                String str6 = (String) second;
                w70 onManageMembers = (w70) third;
                w70 onViewNotes = (w70) fourth;
                pp composer6 = (pp) obj;
                // The fields are passed on in the order first, fifth, sixth, second, third,
                // fourth. obj2 is not read in this branch.
                MapUtils.ElderlyCard(currentUid, api2, str5, str6, onManageMembers, onViewNotes, composer6, mh0.H(1));
                return unit;
            }
            case 6: {
                l80 function2 = (l80) first;
                ServerFamilyGroup serverFamilyGroup3 = (ServerFamilyGroup) third;
                h80 function15 = (h80) fourth;
                n91 mutableState21 = (n91) fifth;
                n91 mutableState22 = (n91) sixth;
                n91 mutableState23 = (n91) second;
                pp composer7 = (pp) obj;
                int changed = (Integer) obj2;
                if (composer7.U(changed & 1, (changed & 3) != 2)) {
                    // The button is disabled while mutableState21 is true. The label is built from
                    // the same state.
                    boolean enabled = !((Boolean) mutableState21.getValue());
                    // A change to any of the three inputs rebuilds the task. The three states are
                    // not part of the key.
                    boolean actionChanged = composer7.g(function2) | composer7.g(serverFamilyGroup3) | composer7.g(function15);
                    Object action = composer7.R();
                    if (actionChanged || action == empty) {
                        PreferenceActionTask task = new PreferenceActionTask(function2, serverFamilyGroup3, mutableState21, mutableState22, function15, mutableState23);
                        composer7.m0(task);
                        action = task;
                    }
                    // The label is a lambda made by mg.U around StateLabelContent variant 11,
                    // which reads mutableState21.
                    fl2.f((w70) action, null, enabled, null, null, null, mg.U(24515112, new StateLabelContent(11, mutableState21), composer7), composer7, 805306368, 506);
                } else {
                    composer7.X();
                }
                return unit;
            }
            case 7: {
                DemoFamilyMember apiClient = (DemoFamilyMember) first;
                SharedPreferences sharedPreferences3 = (SharedPreferences) second;
                String str7 = (String) third;
                SettingsMap settingsMap = (SettingsMap) fourth;
                n91 mutableState24 = (n91) fifth;
                n91 mutableState25 = (n91) sixth;
                pp composer8 = (pp) obj;
                int changed = (Integer) obj2;
                if (composer8.U(changed & 1, (changed & 3) != 2)) {
                    // Only apiClient, sharedPreferences3 and str7 key the task. settingsMap and
                    // both states stay as captured when the task was built. The button is always
                    // passed false for enabled.
                    boolean actionChanged = composer8.g(apiClient) | composer8.i(sharedPreferences3) | composer8.g(str7);
                    Object action = composer8.R();
                    if (actionChanged || action == empty) {
                        PreferenceActionTask task = new PreferenceActionTask(apiClient, mutableState24, mutableState25, settingsMap, sharedPreferences3, str7);
                        composer8.m0(task);
                        action = task;
                    }
                    fl2.f((w70) action, null, false, null, null, null, ComposableSingletons2.saveButtonLabel, composer8, 805306368, 510);
                } else {
                    composer8.X();
                }
                return unit;
            }
            default: {
                n91 mutableState27 = (n91) fifth;
                SharedPreferences sharedPreferences4 = (SharedPreferences) first;
                DemoFamilyMember apiClient2 = (DemoFamilyMember) second;
                ServerFamilyGroup serverFamilyGroup4 = (ServerFamilyGroup) third;
                SettingsMap settingsMap2 = (SettingsMap) fourth;
                n91 mutableState26 = (n91) sixth;
                pp composer9 = (pp) obj;
                int changed = (Integer) obj2;
                if (composer9.U(changed & 1, (changed & 3) != 2)) {
                    // Confirm is enabled only when the text in mutableState27, after H, is not z.
                    // That state must hold a String, or the cast throws.
                    boolean z3 = !l42.z(l42.H((String) mutableState27.getValue()).toString());
                    // settingsMap2 and mutableState26 are not part of the key, so the cached task
                    // keeps the instances it was built with.
                    boolean actionChanged = composer9.g(mutableState27) | composer9.i(sharedPreferences4) | composer9.g(apiClient2) | composer9.g(serverFamilyGroup4);
                    Object action = composer9.R();
                    if (actionChanged || action == empty) {
                        PreferenceActionTask task = new PreferenceActionTask(apiClient2, mutableState27, mutableState26, serverFamilyGroup4, settingsMap2, sharedPreferences4);
                        composer9.m0(task);
                        action = task;
                    }
                    fl2.f((w70) action, null, z3, null, null, null, ComposableSingletons2.confirmButtonLabel, composer9, 805306368, 506);
                } else {
                    composer9.X();
                }
                return unit;
            }
        }
    }

    /**
     * Branch 7 only. The states land in fifth and sixth, matching the casts in case 7.
     */
    public GroupListContent(DemoFamilyMember apiClient, n91 mutableState, n91 mutableState2, SettingsMap settingsMap, SharedPreferences sharedPreferences, String str) {
        this.branch = 7;
        this.first = apiClient;
        this.second = sharedPreferences;
        this.third = str;
        this.fourth = settingsMap;
        this.fifth = mutableState;
        this.sixth = mutableState2;
    }

    /**
     * Shape for branches 0, 2 and 4: one object plus five states. The states are stored out of
     * argument order so they fit the casts in those cases.
     */
    public GroupListContent(Object obj, n91 mutableState, n91 mutableState2, n91 mutableState3, n91 mutableState4, n91 mutableState5, int i) {
        this.branch = i;
        this.first = obj;
        this.fifth = mutableState;
        this.sixth = mutableState2;
        this.second = mutableState3;
        this.third = mutableState4;
        this.fourth = mutableState5;
    }

    /**
     * Shape for branches 3 and 6. obj goes to first, obj2 to third, obj3 to fourth, and the states
     * to fifth, sixth and second.
     */
    public GroupListContent(Object obj, Object obj2, Object obj3, n91 mutableState, n91 mutableState2, n91 mutableState3, int i) {
        this.branch = i;
        this.first = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.fifth = mutableState;
        this.sixth = mutableState2;
        this.second = mutableState3;
    }

    /**
     * Always branch 5. The two functions go to third and fourth.
     */
    public GroupListContent(String str, DemoFamilyMember demoFamilyMember, String str2, String str3, w70 function0, w70 function02, int i) {
        this.branch = 5;
        this.first = str;
        this.fifth = demoFamilyMember;
        this.sixth = str2;
        this.second = str3;
        this.third = function0;
        this.fourth = function02;
    }

    /**
     * Branch 1 only. function1 goes to fourth, and the two states go to fifth and sixth.
     */
    public GroupListContent(List list, Context context, List list2, n91 mutableState, n91 mutableState2, h80 function1) {
        this.branch = 1;
        this.first = list;
        this.second = context;
        this.third = list2;
        this.fifth = mutableState;
        this.sixth = mutableState2;
        this.fourth = function1;
    }
}
