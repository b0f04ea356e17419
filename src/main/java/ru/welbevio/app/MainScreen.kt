package ru.welbevio.app

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import unnamed.AppToolbar
import unnamed.CardActionLambda
import unnamed.CoreUtils
import unnamed.DefaultLocalProvider
import unnamed.MapUtils
import unnamed.StartupActionRunnable

/** The main tabs, in the order the bar shows them. */
internal val MAIN_TABS = listOf("Карта", "События", "Настройки")

/**
 * The main screen's states that the screens share: the screen title (which screen shows), the
 * back stack of titles, and the map/events states the tab selection resets.
 */
class MainNav(
    val context: Context,
    val prefs: android.content.SharedPreferences,
    val title: MutableState<Any?>,
    val backStack: MutableState<Any?>,
    val serverEvents: MutableState<Any?>,
    val localEvents: MutableState<Any?>,
    val historyDay: MutableState<Any?>,
    val memberLabel: MutableState<Any?>,
    val mapOpenings: MutableState<Any?>,
    /** The member opened on the map or in a group (its key); «Карточка» shows it. */
    val selection: MutableState<Any?>,
    /** Where «Настройки участника» goes back to, and whether closing it counts (CardActionLambda 1). */
    val memberSettingsBack: MutableState<Any?>,
    val memberSettingsPending: MutableState<Any?>,
    /** The device uid of the member «Настройки участника» shows. */
    val settingsMember: MutableState<Any?>,
    val notificationSettingsBack: MutableState<Any?>,
    val superCallBack: MutableState<Any?>,
    val supportDraft: SupportDraft,
) {
    /** The active group: the people screens, «Чат группы» and «Суперзвонок» (kept in prefs too). */
    val activeGroupUid: MutableState<Any?> = mutableStateOf(prefs.getString("active_group_uid", "").orEmpty())
    val activeGroupName: MutableState<Any?> = mutableStateOf(prefs.getString("active_group_name", "").orEmpty())
    /** The member of «Личный чат» (CallNotificationHandler "chat", ValueSetterFunction 2/3). */
    val chatPeerUid: MutableState<Any?> = mutableStateOf(prefs.getString("active_chat_device_uid", "").orEmpty())
    val chatPeerName: MutableState<Any?> = mutableStateOf("")
    /** The member of «Позвонить» / «Видеозвонок»: the member actions' callee, or the caller of a ringing call. */
    val callPeerUid: MutableState<Any?> = mutableStateOf("")
    val callPeerName: MutableState<Any?> = mutableStateOf("")
    /** Unread direct messages per member (the inbox; MapUtils.markChatRead clears one member). */
    val chatUnread: MutableState<Any?> = mutableStateOf(emptyMap<String, Int>())
    /** Missed audio calls and supercalls (CoroutineBlock 13). */
    val missedAudioCalls: MutableState<Any?> = mutableStateOf(0)
    val missedSupercalls: MutableState<Any?> = mutableStateOf(0)
}

/**
 * The main screen: the screen title state that the navigation code switches, the tabs
 * Карта / События / Настройки (StartupActionRunnable mode 0) and back navigation by screen title
 * (CardActionLambda variant 1). Each screen is drawn at its title.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainScreen() {
    val context = LocalContext.current
    val prefs = remember { context.getSharedPreferences("kto_gde", Context.MODE_PRIVATE) }
    val title = rememberSaveable(init = DefaultLocalProvider(21) as () -> MutableState<Any?>)
    val previousTitle = rememberSaveable(init = DefaultLocalProvider(24) as () -> MutableState<Any?>)
    val memberPosition = rememberSaveable(init = DefaultLocalProvider(25) as () -> MutableIntState)
    val memberLabel = rememberSaveable(init = DefaultLocalProvider(28) as () -> MutableState<Any?>)
    val memberSettingsPending = rememberSaveable(init = DefaultLocalProvider(27) as () -> MutableState<Any?>)
    val serverEvents = remember { DefaultLocalProvider(26).invoke() as MutableState<Any?> }
    val localEvents = remember { DefaultLocalProvider(26).invoke() as MutableState<Any?> }
    val selectionJob = remember { mutableStateOf<Any?>(null) }
    val selection = remember { mutableStateOf<Any?>(0) }
    val historyDay = remember { mutableStateOf<Any?>(MapUtils.normalizeTimestamp(System.currentTimeMillis())) }
    val mapOpenings = remember { mutableStateOf<Any?>(0) }
    val backStack = remember { mutableStateOf<Any?>(emptyList<String>()) }
    val navigatedBack = remember { mutableStateOf<Any?>(false) }
    val memberSettingsClosed = remember { mutableIntStateOf(0) }
    val memberSettingsBack = remember { mutableStateOf<Any?>("Карта") }
    val notificationSettingsBack = remember { mutableStateOf<Any?>("События") }
    val superCallBack = remember { mutableStateOf<Any?>("Карточка") }
    val settingsMember = remember { mutableStateOf<Any?>("") }

    val selectTab = remember {
        StartupActionRunnable(memberPosition, selectionJob, selection, memberLabel, historyDay, title,
            mapOpenings, context, prefs, serverEvents, localEvents, previousTitle)
    }
    val goBack = remember {
        CardActionLambda(backStack, navigatedBack, title, memberSettingsPending, memberSettingsClosed,
            memberSettingsBack, notificationSettingsBack, superCallBack)
    }
    val nav = remember {
        MainNav(context, prefs, title, backStack, serverEvents, localEvents, historyDay, memberLabel, mapOpenings,
            selection, memberSettingsBack, memberSettingsPending, settingsMember, notificationSettingsBack, superCallBack,
            SupportDraft())
    }
    val current = title.value as String
    SideEffect { CoreUtils.startLabel = current }
    LicenceCheck(nav)
    BackHandler(enabled = current !in MAIN_TABS) { goBack.invoke() }
    ChatAndCallEffects(nav)
    EventsEffects(nav)
    HelpEffects(nav)

    Column(modifier = Modifier.fillMaxSize()) {
        AppToolbar(current, missedCallBadges(nav), current !in MAIN_TABS) { goBack.invoke() }
        Box(modifier = Modifier.weight(1f)) {
            // each area shows its screens at the titles the navigation code names
            when (current) {
                "События" -> EventsScreen(nav)
                "Настройки уведомлений" -> NotificationSettingsScreen(nav)
                "Настройки" -> SettingsScreen(nav)
                "Визуализация трека", "Работает", "Карты", "Интерфейс", "Язык", "Разрешения приложения", "О приложении" ->
                    SettingsSectionScreen(nav, current)
                "Помощь" -> HelpScreen(nav)
                "Журнал ошибок" -> ErrorJournalScreen(nav)
                "Связаться с разработчиком" -> SupportScreen(nav)
                "Датчик падения", "Батарея и энергопотребление" -> TrackingScreen(nav)
                "Аккаунт и устройство" -> AccountScreen(nav)
                "Чат группы", "Личный чат", "Позвонить", "Видеозвонок", "Суперзвонок" -> ChatScreens(nav, current)
                in PEOPLE_SCREENS -> PeopleScreen(nav)
                "Карта", "История", "Выбор участника", "Места и зоны" -> MapScreens(nav)
            }
        }
        NavigationBar {
            for (tab in MAIN_TABS) {
                NavigationBarItem(
                    selected = current == tab,
                    onClick = { selectTab.invoke(tab) },
                    icon = {},
                    label = { Text(tab) },
                )
            }
        }
    }
}
