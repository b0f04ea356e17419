package ru.welbevio.app

import android.app.Activity
import android.view.WindowManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import unnamed.AccentColorAction
import unnamed.ActionButtonContent
import unnamed.ApiClient
import unnamed.ApiRequestTask
import unnamed.AsyncTaskRunnable
import unnamed.AudioCallSession
import unnamed.BackgroundTask2
import unnamed.CallManager
import unnamed.CallRequestHandler
import unnamed.CallState
import unnamed.CallStateEnum
import unnamed.ChatRequestTask
import unnamed.CoroutineBlock
import unnamed.DeviceRegistrationCoroutine
import unnamed.DialogMessageLambda
import unnamed.FamilyChatMessage
import unnamed.GroupListContent
import unnamed.GroupStateAction
import unnamed.GroupSyncWorker
import unnamed.IncomingCallWatcher
import unnamed.KeyboardHeightListener
import unnamed.LabelledRecord
import unnamed.LoadTimelineTask
import unnamed.MapUtils
import unnamed.NetworkTask
import unnamed.ParticipantsContent
import unnamed.SettingsTextHandler
import unnamed.StateUpdater
import unnamed.SupercallPermission
import unnamed.TaskFunction
import unnamed.TextMappingFunction
import ru.welbevio.app.ComposableSingletonsChatAndCommunicationKt as Labels

/** The chat and call screens at the titles the navigation code names. */
@Composable
internal fun ChatScreens(nav: MainNav, title: String) {
    when (title) {
        "Чат группы" -> GroupChatScreen(nav)
        "Личный чат" -> DirectChatScreen(nav)
        "Позвонить" -> CallScreen(nav, video = false)
        "Видеозвонок" -> CallScreen(nav, video = true)
        "Суперзвонок" -> SuperCallScreen(nav)
    }
}

/**
 * What runs while the main screen is shown: waiting for calls (IncomingCallWatcher), the missed
 * call counters (CoroutineBlock 13), the call screen for a ringing call, and the direct-chat inbox
 * (ApiRequestTask's inbox kind) every 5 s for the unread counts.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ChatAndCallEffects(nav: MainNav) {
    val context = LocalContext.current
    DisposableEffect(Unit) {
        IncomingCallWatcher.start(context)
        onDispose { IncomingCallWatcher.stop() }
    }
    LaunchedEffect(nav.prefs, block = CoroutineBlock(nav.prefs, nav.missedAudioCalls, nav.missedSupercalls, null, 13)
        as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(Unit) {
        CallManager.stateFlow.collect { value ->
            val state = value as CallState
            if (state.state == CallStateEnum.RINGING) {
                nav.callPeerUid.value = state.peerNumber
                nav.callPeerName.value = state.peerName
                nav.title.value = "Позвонить"
            }
        }
    }
    val token = nav.prefs.getString("token", "").orEmpty()
    val inboxAfter = remember { mutableIntStateOf(0) }
    LaunchedEffect(token) {
        if (token.isBlank()) return@LaunchedEffect
        while (true) {
            Thread(ApiRequestTask(token, inboxAfter.intValue, DirectInbox(nav, inboxAfter), TextMappingFunction(22), 6)).start()
            delay(5000L)
        }
    }
}

/** The missed-call badges under the screen title: missed audio calls and received supercalls (CoroutineBlock 13 counts them). */
internal fun missedCallBadges(nav: MainNav): String = listOfNotNull(
    (nav.missedAudioCalls.value as Int).takeIf { it > 0 }?.let { "Пропущенные звонки: $it" },
    (nav.missedSupercalls.value as Int).takeIf { it > 0 }?.let { "Суперзвонки: $it" },
).joinToString(" · ")

/** The inbox's new messages count as unread for their sender when newer than its chat was read and its chat is not open. */
private class DirectInbox(private val nav: MainNav, private val after: MutableIntState) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: Any?) {
        val unread = (nav.chatUnread.value as Map<String, Int>).toMutableMap()
        for (message in list as List<FamilyChatMessage>) {
            if (message.id <= after.intValue) continue
            after.intValue = message.id
            val sender = message.senderDeviceUid
            val open = nav.title.value == "Личный чат" && (nav.chatPeerUid.value as String).equals(sender, ignoreCase = true)
            val readAt = nav.prefs.getLong("direct_chat_read_at_$sender", 0L)
            if (!open && MapUtils.parseTimestamp(message.createdAt) > readAt) unread[sender] = (unread[sender] ?: 0) + 1
        }
        nav.chatUnread.value = unread
    }
}

/** The soft keyboard's height over the chat (KeyboardHeightListener); the window stops resizing while a chat shows. */
@Composable
private fun chatKeyboardHeight(): Int {
    val view = LocalView.current
    val activity = LocalContext.current as? Activity
    val height = remember { mutableIntStateOf(0) }
    DisposableEffect(activity) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        ChatKeyboardOverlayDisposable(activity)
    }
    DisposableEffect(view) {
        val listener = KeyboardHeightListener(view, height)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
    return height.intValue
}

/** The chat's messages in id order; a tap on an own message selects it for its actions. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun ChatMessages(messages: MutableState<Any?>, ownUid: String, selected: MutableState<Any?>, key: (FamilyChatMessage) -> Any, modifier: Modifier) {
    val list = (messages.value as List<FamilyChatMessage>).sortedWith(FamilyChatMessageIdComparator())
    LazyColumn(modifier = modifier.fillMaxWidth()) {
        items(list, key = key) { message ->
            val own = message.senderDeviceUid.equals(ownUid, ignoreCase = true)
            val select = remember(message) { SelectOwnMessageAction(message, selected as MutableState<FamilyChatMessage?>) }
            Column(modifier = Modifier.fillMaxWidth().padding(4.dp).then(if (own) Modifier.clickable { select() } else Modifier)) {
                Text(message.senderName, fontWeight = FontWeight.Bold)
                Text(message.message)
            }
        }
    }
}

/**
 * The input row: TaskFunction 7 keeps the field (at most 3000 characters) and hands its text to
 * [input]; the send button shows ActionButtonContent 0 («Отправить» / «Отправка...»).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun ChatInput(input: MutableState<Any?>, sending: MutableState<Any?>, error: MutableState<Any?>, label: Int, send: () -> Unit) {
    val field = remember { mutableStateOf<Any?>(TextFieldValue("")) }
    val typed = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(input.value) { if (input.value == "") field.value = TextFieldValue("") }
    val onValueChange = remember { TaskFunction({ text: Any? -> input.value = text }, field, error, typed, 7) }
    if ((error.value as String).isNotBlank()) Text(error.value as String)
    Row(modifier = Modifier.fillMaxWidth()) {
        TextField(
            value = field.value as TextFieldValue,
            onValueChange = onValueChange as (TextFieldValue) -> Unit,
            label = DialogMessageLambda(label) as @Composable () -> Unit,
            modifier = Modifier.weight(1f),
        )
        Button(onClick = send, enabled = sending.value != true, content = ActionButtonContent(0, sending) as @Composable RowScope.() -> Unit)
    }
}

/** The actions of the selected own message (GroupListContent 0: «Редактировать», «Удалить»). */
@Composable
private fun MessageActions(selected: MutableState<Any?>, busy: MutableState<Any?>, editing: MutableState<Any?>, editText: MutableState<Any?>, deleting: MutableState<Any?>) {
    val message = selected.value as FamilyChatMessage? ?: return
    val actions = remember(message) { GroupListContent(message, busy, editing, editText, selected, deleting, 0) }
    (actions as @Composable () -> Unit)()
}

/** The edit dialog of a message (StateInitializer filled it); [save] sends the new text. */
@Composable
private fun EditDialog(editing: MutableState<Any?>, editText: MutableState<Any?>, busy: MutableState<Any?>, save: () -> Unit) {
    if (editing.value == null) return
    AlertDialog(
        onDismissRequest = { editing.value = null },
        title = DialogMessageLambda(28) as @Composable () -> Unit,
        text = { TextField(value = editText.value as String, onValueChange = { editText.value = it }) },
        confirmButton = { TextButton(onClick = save, enabled = busy.value != true, content = Labels.lambda1925614068) },
        dismissButton = { TextButton(onClick = { editing.value = null }, content = Labels.lambda998232651) },
    )
}

/** The delete confirmation of a message (ChatMessagePick chose it). */
@Composable
private fun DeleteDialog(deleting: MutableState<Any?>, text: @Composable () -> Unit, delete: () -> Unit) {
    if (deleting.value == null) return
    AlertDialog(
        onDismissRequest = { deleting.value = null },
        title = DialogMessageLambda(29) as @Composable () -> Unit,
        text = text,
        confirmButton = { TextButton(onClick = delete, content = Labels.lambda408023906) },
        dismissButton = { TextButton(onClick = { deleting.value = null }, content = Labels.lambdaNeg1564927723) },
    )
}

/**
 * «Чат группы»: the active group's messages, loaded and then reloaded every 5 s
 * (DeviceRegistrationCoroutine 0 → BackgroundTask 5 → SettingsTextHandler 14, which keeps the
 * highest id); sending is AsyncTaskRunnable 3 (NetworkTask 3 → SelectionStateUpdater 3), editing
 * AsyncTaskRunnable's default (ChatRequestTask 2 → MessageCallback), deleting ApiRequestTask 2
 * (→ AccentColorAction 2).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun GroupChatScreen(nav: MainNav) {
    val token = nav.prefs.getString("token", "").orEmpty()
    val ownUid = nav.prefs.getString("device_uid", "").orEmpty()
    val groupUid = nav.activeGroupUid.value as String
    val messages = remember(groupUid) { mutableStateOf<Any?>(emptyList<FamilyChatMessage>()) }
    val maxId = remember(groupUid) { mutableStateOf<Any?>(0) }
    val input = remember { mutableStateOf<Any?>("") }
    val sending = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf<Any?>("") }
    val selected = remember { mutableStateOf<Any?>(null) }
    val editing = remember { mutableStateOf<Any?>(null) }
    val editText = remember { mutableStateOf<Any?>("") }
    val deleting = remember { mutableStateOf<Any?>(null) }
    val busy = remember { mutableStateOf<Any?>(false) }
    val poll = remember { mutableIntStateOf(0) }
    LaunchedEffect(groupUid) {
        while (true) {
            delay(5000L)
            poll.intValue++
        }
    }
    LaunchedEffect(token, groupUid, poll.intValue, block = DeviceRegistrationCoroutine(token, groupUid, error, messages, maxId, null, 0)
        as suspend CoroutineScope.() -> Unit)
    val keyboard = with(LocalDensity.current) { chatKeyboardHeight().toDp() }
    Column(modifier = Modifier.fillMaxSize().padding(bottom = keyboard)) {
        Text(nav.activeGroupName.value as String, fontWeight = FontWeight.Bold)
        ChatMessages(messages, ownUid, selected, { it.id }, Modifier.weight(1f))
        MessageActions(selected, busy, editing, editText, deleting)
        val send = remember(token, groupUid) { AsyncTaskRunnable(token, groupUid, input, sending, messages, maxId, error, 3) }
        ChatInput(input, sending, error, 25) { send.invoke() }
    }
    val editingMessage = editing.value as FamilyChatMessage?
    EditDialog(editing, editText, busy) {
        if (editingMessage != null) AsyncTaskRunnable(token, editingMessage, busy, editText, messages, editing, error, 5).invoke()
    }
    val deletingMessage = deleting.value as FamilyChatMessage?
    DeleteDialog(deleting, Labels.lambdaNeg1976644608) {
        if (deletingMessage != null) {
            Thread(ApiRequestTask(token, deletingMessage.id, AccentColorAction(deletingMessage, messages, deleting, busy, error),
                StateUpdater(4, busy, error), 2)).start()
        }
    }
}

/**
 * «Личный чат» with one member: loaded by GroupSyncWorker 2 (ChatRequestTask 0), polled every 5 s
 * for newer messages by CoroutineBlock 10; sending is NetworkTask 1 (→ GroupStateAction), editing
 * ChatRequestTask 1 (→ GroupStateAction 0), deleting AccentColorAction's default (ApiRequestTask 1
 * → MessageCallback). While the chat shows, each resume marks it read.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun DirectChatScreen(nav: MainNav) {
    val token = nav.prefs.getString("token", "").orEmpty()
    val ownUid = nav.prefs.getString("device_uid", "").orEmpty()
    val peerUid = nav.chatPeerUid.value as String
    val messages = remember(peerUid) { mutableStateOf<Any?>(emptyList<FamilyChatMessage>()) }
    val input = remember { mutableStateOf<Any?>("") }
    val sending = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf<Any?>("") }
    val selected = remember { mutableStateOf<Any?>(null) }
    val editing = remember { mutableStateOf<Any?>(null) }
    val editText = remember { mutableStateOf<Any?>("") }
    val deleting = remember { mutableStateOf<Any?>(null) }
    val busy = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(token, peerUid, block = GroupSyncWorker(token, peerUid, messages, error, null, 2) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(token, peerUid, block = CoroutineBlock(token, peerUid, messages, null, 10) as suspend CoroutineScope.() -> Unit)
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, peerUid) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) MapUtils.markChatRead(nav.chatUnread, nav.prefs, peerUid)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        DirectChatObserverDisposable(lifecycleOwner, observer)
    }
    val keyboard = with(LocalDensity.current) { chatKeyboardHeight().toDp() }
    val itemKey = remember { TextMappingFunction(0) }
    Column(modifier = Modifier.fillMaxSize().padding(bottom = keyboard)) {
        Text(nav.chatPeerName.value as String, fontWeight = FontWeight.Bold)
        ChatMessages(messages, ownUid, selected, { itemKey.invoke(it) as String }, Modifier.weight(1f))
        MessageActions(selected, busy, editing, editText, deleting)
        ChatInput(input, sending, error, 5) {
            sending.value = true
            Thread(NetworkTask(input.value as String, peerUid, token, GroupStateAction(messages, input, sending, error, 6),
                StateUpdater(23, sending, error), 1)).start()
        }
    }
    val editingMessage = editing.value as FamilyChatMessage?
    EditDialog(editing, editText, busy) {
        if (editingMessage != null) {
            busy.value = true
            Thread(ChatRequestTask(editingMessage.id, token, editText.value as String, GroupStateAction(messages, editing, busy, error, 0),
                StateUpdater(4, busy, error))).start()
        }
    }
    val deletingMessage = deleting.value as FamilyChatMessage?
    DeleteDialog(deleting, Labels.lambda1305284251) {
        if (deletingMessage != null) AccentColorAction(token, deletingMessage, messages, deleting, error, 5).invoke()
    }
}

/**
 * «Позвонить» and «Видеозвонок»: the call of CallManager with the member of the member actions
 * (or the caller of a ringing call). Start (the audio call; the code has no video call to start),
 * cancel, answer or reject a ringing call, and during the call the speaker and microphone switches
 * (ActionButtonContent 8/9) and the end button.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun CallScreen(nav: MainNav, video: Boolean) {
    val context = LocalContext.current
    val call = remember { mutableStateOf<Any?>(CallManager.stateFlow.value) }
    LaunchedEffect(Unit) { CallManager.stateFlow.collect { call.value = it } }
    val state = call.value as CallState
    // a call that was over before this screen opened is not shown: the screen names its own member
    val opened = remember { CallManager.stateFlow.value }
    val earlier = state === opened && (state.state == CallStateEnum.ENDED || state.state == CallStateEnum.ERROR)
    Column(modifier = Modifier.fillMaxSize()) {
        Text(if (earlier) nav.callPeerName.value as String else state.peerName.ifBlank { nav.callPeerName.value as String }, fontWeight = FontWeight.Bold)
        if (state.message.isNotBlank() && !earlier) Text(state.message)
        when (state.state) {
            CallStateEnum.IDLE, CallStateEnum.ENDED, CallStateEnum.ERROR -> if (!video) {
                Button(onClick = {
                    val uid = nav.callPeerUid.value as String
                    CallManager.startOutgoingCall(context, uid, uid, nav.callPeerName.value as String)
                }, content = Labels.lambdaNeg206843123)
            }
            CallStateEnum.CALLING -> Button(onClick = { CallManager.endCall("cancelled") }, content = Labels.lambda522250161)
            CallStateEnum.RINGING -> Row {
                Button(onClick = { CallManager.acceptIncomingCall(context, CallManager.peerId) }, content = Labels.lambdaNeg1509496913)
                Button(onClick = { CallManager.rejectCall() }, content = Labels.lambda1307971830)
            }
            else -> Column {
                Row {
                    Button(onClick = { AudioCallSession.setSpeaker(!state.speakerOn) },
                        content = ActionButtonContent(8, call) as @Composable RowScope.() -> Unit)
                    Button(onClick = { AudioCallSession.setMicMuted(!state.micMuted) },
                        content = ActionButtonContent(9, call) as @Composable RowScope.() -> Unit)
                }
                Button(onClick = { CallManager.endCall("hangup") }, content = Labels.lambdaNeg1749217584)
            }
        }
    }
}

/**
 * «Суперзвонок»: the active group's members, each with its Суперзвонок button (CallRequestHandler:
 * send, and stop the one running for that member, which shows «Суперзвонок выполняется…»), and
 * who may send this device one (BackgroundTask2 6 → TaskFunction 8, named from the members),
 * shown with its switches by ParticipantsContent 0; a switch saves that member's can_super_ring
 * with the rest of its privacy record (LoadTimelineTask 1 loads them, ApiClient.saveSettings).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun SuperCallScreen(nav: MainNav) {
    val context = LocalContext.current
    val token = nav.prefs.getString("token", "").orEmpty()
    val ownUid = nav.prefs.getString("device_uid", "").orEmpty()
    val groupUid = nav.activeGroupUid.value as String
    val members = remember { mutableStateOf<Any?>(emptyList<Any>()) }
    val permissions = remember { mutableStateOf<Any?>(emptyList<Any>()) }
    val error = remember { mutableStateOf<Any?>("") }
    val loading = remember { mutableStateOf<Any?>(true) }
    val loaded = remember { mutableStateOf<Any?>(false) }
    val running = remember { mutableStateOf<Any?>(0) }
    val runningFor = remember { mutableStateOf<Any?>("") }
    LaunchedEffect(token, groupUid) {
        loadServerFamilySnapshot(context, token, ownUid, groupUid, { members.value = it.details }, {})
    }
    LaunchedEffect(token, members.value) {
        // the switches are named from the members (which include this device once loaded): a load
        // before them would be followed by a second one that undoes a switch turned in between
        if ((members.value as List<Any?>).isEmpty()) return@LaunchedEffect
        Thread(BackgroundTask2(token, TaskFunction(members.value, permissions, loading, loaded, 8),
            SettingsTextHandler(13, loading, error, loaded), 6)).start()
    }
    val records = remember { mutableStateOf<Any?>(emptyList<Any>()) }
    val saving = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(token, members.value) {
        val list = (members.value as List<Any?>).mapIndexed { index, m -> serverMemberToDemoMember(context, nav.prefs, m, ownUid, index) }
        (LoadTimelineTask(token, saving, error, list, ownUid, records, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    // ParticipantToggle changed a switch: its member's record is saved with the new can_super_ring
    // (once the records are there, should the switch come first)
    LaunchedEffect(permissions.value, (records.value as List<Any?>).isNotEmpty()) {
        for (permission in (permissions.value as List<Any?>).filterIsInstance<SupercallPermission>()) {
            val record = (records.value as List<Any?>).filterIsInstance<LabelledRecord>().firstOrNull { it.key == permission.uid }
            if (record == null || record.canSuperRing == permission.allowed) continue
            ApiClient.saveSettings(token, records, saving, error, LabelledRecord.copy(record, null, false, false, false, false, permission.allowed, 127))
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        val send = remember(token) { CallRequestHandler(context, token, running, runningFor, 0) }
        (members.value as List<Any?>).forEachIndexed { index, response ->
            val member = serverMemberToDemoMember(context, nav.prefs, response, ownUid, index)
            if (member.deviceUid.equals(ownUid, ignoreCase = true)) return@forEachIndexed
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(member.name, modifier = Modifier.weight(1f))
                // the labels of `ComposableSingletons$AppAndAccountKt` (lambda$_1292664707 / lambda$_616972098),
                // whose object does not initialise yet (its RowScope casts fail)
                val active = running.value != 0 && runningFor.value == member.deviceUid
                Button(onClick = { send.invoke(member) }) { Text(if (active) "Суперзвонок выполняется…" else "Суперзвонок") }
            }
        }
        val content = remember { ParticipantsContent(0, error, permissions) }
        (content as @Composable () -> Unit)()
    }
}
