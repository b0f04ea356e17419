/*
 * Draws the people screens (group list, active group, member card, invite, join and per-member
 * settings) and picks one by the navigation title string. A single remembered PeopleState carries
 * the token, the device uid, the active group and the loaded lists as MutableState holders. Each
 * screen reads that state and passes its holders to helper action objects. Those objects fetch or
 * change data on background threads and write results back into the same holders. Reloads are
 * driven by counters: changing switches or removals restarts the effects that fetch groups,
 * members and online status. Many holders are typed Any? and cast where they are read, so each
 * must keep the type its readers expect.
 */
package ru.welbevio.app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AccentColorAction
import unnamed.ActionButton
import unnamed.ActionButtonContent
import unnamed.ActionTask
import unnamed.ApiClient
import unnamed.BackgroundTask
import unnamed.CallNotificationHandler
import unnamed.CallbackRunner
import unnamed.ContentSwitchLambda
import unnamed.ComposeBitmapAction
import unnamed.FamilyGroupController
import unnamed.FamilyMemberResponse
import unnamed.SettingsTextHandler
import unnamed.FavoriteActionContent
import unnamed.GroupActionRunner
import unnamed.GroupApi
import unnamed.GroupListContent
import unnamed.GroupSwitchAction
import unnamed.GroupSyncWorker
import unnamed.GroupsOnlineSnapshot
import unnamed.LabelledRecord
import unnamed.LoadTimelineTask
import unnamed.MapUtils
import unnamed.MemberActionLambda
import unnamed.ModeDispatch
import unnamed.NetworkTask
import unnamed.PrefMapWriter
import unnamed.PreferenceHandler
import unnamed.SelectionStateUpdater
import unnamed.ServerFamilyGroup
import unnamed.SettingToggle
import unnamed.SettingsSaveCoroutine
import unnamed.StateUpdater
import unnamed.StringStateSetter
import unnamed.StyledInvoker
import unnamed.TaskFunction
import unnamed.TextMappingFunction

/** The people screens, at the titles the navigation code gives them. */
internal val PEOPLE_SCREENS = listOf("Группы", "Группа", "Карточка", "Пригласить участника", "Вступить в группу", "Настройки участника",
    "Настройки участников")

/** Prefs key ("kto_gde") of the order the user dragged a group's members into: a JSON array of member keys. */
internal fun memberOrderKey(groupUid: String) = "member_order_" + groupUid.trim().uppercase()

/**
 * What the people screens share while one of them shows. The device's token and uid are the ones
 * the app keeps after sign-in; the active group is the main screen's (kept in prefs too) and follows
 * GroupsLoadHandler / GroupSwitchAction; [switches] and [removals] count group switches and hidden
 * members (each one reloads the groups).
 */
internal class PeopleState(val context: Context, val nav: MainNav) {
    val prefs = nav.prefs
    // A missing token or uid becomes an empty string, not null. createInviteCode treats a blank
    // token as a device that is not yet registered.
    val token: String = prefs.getString("token", "").orEmpty()
    val ownUid: String = prefs.getString("device_uid", "").orEmpty()
    // activeUid and activeName are MainNav's own holder objects, so a change made through them
    // here shows wherever MainNav reads them.
    val activeUid = nav.activeGroupUid
    val activeName = nav.activeGroupName
    /** The active group's members (FamilyMemberResponse) and every group of this device (ServerFamilyGroup). */
    val members = mutableStateOf<Any?>(emptyList<Any>())
    val groups = mutableStateOf<Any?>(emptyList<Any>())
    // loaded, switches and removals are typed Any?. In this file switches and removals serve only
    // as effect keys, so any new value restarts the group and online reloads.
    val loaded = mutableStateOf<Any?>(false)
    val switches = mutableStateOf<Any?>(0)
    val removals = mutableStateOf<Any?>(0)
    /** Each group's members as cards (SyncFamilyMembers), and the groups that list is kept for. */
    val membersByGroup = mutableStateMapOf<String, List<DemoFamilyMember>>()
    val serverGroups = mutableStateOf<List<ServerFamilyGroup>>(emptyList())
    // photoRevision goes up after a photo is saved, turned or reset. GroupPhoto and MemberPhoto
    // use it as a remember key, so they decode their image file again.
    val photoRevision = mutableIntStateOf(0)
    // Starts from the favourites stored in prefs, so the card can show them at once.
    // GroupSyncWorker 3 is given this holder and favouritesLoaded later.
    val favourites = mutableStateOf<Any?>(storedFavourites())
    val favouritesLoaded = mutableStateOf<Any?>(false)
    // online holds a GroupsOnlineSnapshot once loaded. Until then it is null, and GroupsScreen
    // skips the online section because its safe cast fails.
    val online = mutableStateOf<Any?>(null)
    val onlineLoaded = mutableStateOf<Any?>(false)
    /** The targets of the member actions that other screens show (map focus, direct chat, calls). */
    val mapMemberUid = mutableStateOf<Any?>("")
    val mapMemberName = mutableStateOf<Any?>("")
    // superCallsLeft and superCallAllowedUid together mark a running supercall. The card labels
    // that button as running only when the count is not zero and the uid is the shown member's.
    val superCallsLeft = mutableStateOf<Any?>(0)
    val superCallAllowedUid = mutableStateOf<Any?>("")

    // Parses the stored JSON array of favourite uids. A missing key reads as "[]", and malformed
    // JSON gives an empty list instead of an exception.
    private fun storedFavourites(): List<String> = try {
        val array = JSONArray(prefs.getString("favorite_participant_uids", "[]") ?: "[]")
        List(array.length()) { array.optString(it) }
    } catch (e: Exception) {
        emptyList()
    }

    // groups is Any?, so every call filters it again. Entries that are not ServerFamilyGroup are
    // dropped, and a value that is not a list gives an empty list.
    @Suppress("UNCHECKED_CAST")
    fun groupList(): List<ServerFamilyGroup> = (groups.value as? List<*>).orEmpty().filterIsInstance<ServerFamilyGroup>()

    // Matches the group uid without regard to case. No match, including before the groups have
    // loaded, gives null, and every screen then skips the group-specific parts.
    fun activeGroup(): ServerFamilyGroup? = groupList().firstOrNull { it.groupUid.equals(activeUid.value as String, ignoreCase = true) }

    /** The active group's members as cards, in the order the user dragged them into. */
    fun activeMembers(): List<DemoFamilyMember> {
        // The index passed in is the position in the server list. A member's accent colour
        // therefore follows server order, not the dragged order applied below.
        val cards = (members.value as? List<*>).orEmpty().filterIsInstance<FamilyMemberResponse>()
            .mapIndexed { index, member -> serverMemberToDemoMember(context, prefs, member, ownUid, index) }
        val saved = try {
            // Reads the order saved under the active group's key. Missing or malformed data gives
            // an empty list, which leaves every card in server order.
            val array = JSONArray(prefs.getString(memberOrderKey(activeUid.value as String), "[]") ?: "[]")
            List(array.length()) { array.optString(it) }
        } catch (e: Exception) {
            emptyList()
        }
        // Cards in the saved list sort by their position there. Cards absent from it get
        // Int.MAX_VALUE and come last, keeping server order among themselves because sortedBy is
        // stable. Example: saved [b, a] with cards a, b, c gives b, a, c.
        return cards.sortedBy { saved.indexOf(MapUtils.keyOf(it)).let { i -> if (i < 0) Int.MAX_VALUE else i } }
    }

    /** The member with this key and its group: the active group first, then every other group. */
    fun find(key: String): Pair<ServerFamilyGroup, DemoFamilyMember>? {
        val active = activeGroup()
        // The active group wins when it and another group both hold the key. The early return
        // happens only when the active group itself is known.
        activeMembers().firstOrNull { MapUtils.keyOf(it) == key }?.let { if (active != null) return active to it }
        for (group in groupList()) {
            // Other groups are searched in membersByGroup, which GroupsScreen hands to
            // syncFamilyMembers. A group that has not gone through that sync has no entry here.
            membersByGroup[group.groupUid]?.firstOrNull { MapUtils.keyOf(it) == key }?.let { return group to it }
        }
        // null makes MemberCardScreen return without drawing anything.
        return null
    }

    /** What the member actions run through (map, chat, audio, video, super, photo, delete). */
    fun actions(): CallNotificationHandler = CallNotificationHandler(prefs, token, context, activeUid, activeName,
        nav.memberLabel, removals, mapMemberUid, mapMemberName, nav.historyDay, nav.mapOpenings, nav.title, nav.chatUnread,
        nav.chatPeerUid, nav.chatPeerName, superCallsLeft, superCallAllowedUid, nav.memberSettingsBack, nav.memberSettingsPending,
        nav.settingsMember)
}

/**
 * Turns an effect object into the suspend block LaunchedEffect runs. The cast is unchecked, so an
 * object of another shape fails only when it is invoked.
 */
@Suppress("UNCHECKED_CAST")
private fun effect(lambda: Any): suspend CoroutineScope.() -> Unit = lambda as suspend CoroutineScope.() -> Unit

/** Shows a composable lambda of the decompiled code (a Function2 of Composer and changed flags). */
@Suppress("UNCHECKED_CAST")
@Composable
private fun Fragment(key: Int, body: Any) = (rememberComposableLambda(key, true, body) as @Composable () -> Unit)()

/** A button or row label of the decompiled code (a Function3 of RowScope, Composer and changed flags). */
@Suppress("UNCHECKED_CAST")
private fun label(body: Any): @Composable RowScope.() -> Unit = body as @Composable RowScope.() -> Unit

/**
 * The people screens. The groups and the active group's members load when they open and after
 * every switch (SettingsSaveCoroutine 1 → GroupSyncTask → GroupsLoadHandler), the favourites once
 * (GroupSyncWorker 3).
 */
@Composable
fun PeopleScreen(nav: MainNav) {
    val context = nav.context
    // remember without keys keeps one PeopleState while PeopleScreen stays in composition. Its
    // token and ownUid are read from prefs only when it is created.
    val s = remember { PeopleState(context, nav) }
    // Keyed on both counters, so a group switch or a member removal starts a new load of groups
    // and members. The first run happens when the screen opens.
    LaunchedEffect(s.switches.value, s.removals.value) {
        effect(SettingsSaveCoroutine(s.token, s.ownUid, context, s.members, s.loaded, s.activeUid, s.groups, s.prefs, s.activeName, null))()
    }
    // Keyed on the token only, so favourites load once per token and not after each switch.
    LaunchedEffect(s.token) { effect(GroupSyncWorker(s.token, s.favouritesLoaded, s.prefs, s.favourites, null, 3))() }
    // The title string picks the screen. Any other title draws nothing here, while the effects
    // above keep running.
    when (nav.title.value) {
        "Группы" -> GroupsScreen(s)
        "Группа" -> GroupScreen(s)
        "Карточка" -> MemberCardScreen(s)
        "Пригласить участника" -> InviteScreen(s)
        "Вступить в группу" -> JoinScreen(s)
        "Настройки участника" -> MemberSettingsScreen(s)
        "Настройки участников" -> MemberSettingsListScreen(s)
    }
}

/**
 * «Настройки участников» (an item of «Настройки»): the active group's other members; a row opens
 * «Настройки участника» for that member, which goes back here (SettingsTextHandler 7).
 */
@Composable
private fun MemberSettingsListScreen(s: PeopleState) {
    // Remembered once. It gets the tapped member and works on the shared nav holders that decide
    // which member the settings screen shows and where back leads.
    val open = remember { SettingsTextHandler(7, s.nav.settingsMember, s.nav.memberSettingsBack, s.nav.title) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
        for (member in (s.members.value as List<*>).filterIsInstance<FamilyMemberResponse>()) {
            // Your own device is skipped by an exact, case-sensitive uid comparison.
            // serverMemberToDemoMember matches uids without regard to case.
            if (member.deviceUid == s.ownUid) continue
            Text(member.name, Modifier.fillMaxWidth().clickable { open.invoke(member) }.padding(vertical = 12.dp), fontSize = 16.sp)
            HorizontalDivider()
        }
    }
}

@Composable
private fun GroupPhoto(s: PeopleState, group: ServerFamilyGroup, size: Int, onClick: () -> Unit) {
    // The file is looked up on every composition, but decoding reruns only when the group uid,
    // photoRevision or the group's photoVersion changes.
    val file = MapUtils.groupImageFile(s.context, group.groupUid)
    val bitmap = remember(group.groupUid, s.photoRevision.intValue, group.photoVersion) {
        // A missing or undecodable file gives null, and the circle then shows the group name's
        // first letter.
        if (file.exists()) BitmapFactory.decodeFile(file.path) else null
    }
    Box(
        Modifier.size(size.dp).clip(CircleShape).background(Color(0xFFEAF4FF)).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (bitmap != null) {
            Image(bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize())
        } else {
            Text(group.name.take(1).uppercase(), fontWeight = FontWeight.Bold, color = Color(0xFF0A84FF))
        }
    }
}

/**
 * «Группы»: every group of this device with its members (SyncFamilyMembers) and its photo
 * (GroupSyncWorker 4); a tap makes a group the active one (GroupSwitchAction), a long press opens
 * its menu (GroupListContent 2: rename, delete). Below, who is online across all groups
 * (NetworkTask 7 → TaskFunction 9 → GroupListContent 1).
 */
@Composable
private fun GroupsScreen(s: PeopleState) {
    val context = s.context
    val groups = s.groupList()
    // menu holds the group whose long-press menu is open. The equality check in the loop draws
    // that menu under exactly that group's row.
    val menu = remember { mutableStateOf<Any?>(null) }
    val renameTarget = remember { mutableStateOf<Any?>(null) }
    val renameText = remember { mutableStateOf<Any?>("") }
    val deleteTarget = remember { mutableStateOf<Any?>(null) }
    // These dialog holders are Any? and read with safe casts or equality, so null or false keeps
    // each dialog closed.
    val cannotDelete = remember { mutableStateOf<Any?>(false) }
    val deleting = remember { mutableStateOf<Any?>(false) }
    val openedOnline = remember { mutableStateOf<Any?>(null) }
    val onlineMenu = remember { mutableStateOf<Any?>(null) }
    // Remembered without keys. The holders it captures belong to PeopleState or MainNav and stay
    // the same objects for the whole screen.
    val switchGroup = remember { GroupSwitchAction(context, s.prefs, s.activeUid, s.activeName, s.switches, s.nav.memberLabel, s.nav.title, 0) }
    val openCard = remember { StateUpdater(7, s.nav.selection, s.nav.title) }
    // Publishes the current group list to serverGroups before the member sync that receives that
    // holder. It reruns whenever the groups value changes.
    LaunchedEffect(s.groups.value) {
        s.serverGroups.value = groups
        syncFamilyMembers(s.token, s.ownUid, s.membersByGroup, s.serverGroups, context, s.prefs)
    }
    // The group photo sync also reruns on every change of the group list and is given
    // photoRevision.
    LaunchedEffect(s.groups.value) { effect(GroupSyncWorker(groups, context, s.token, s.photoRevision, null, 4))() }
    // Online status across all groups reloads on the same counters as the groups. The request runs
    // on a plain thread. A failure is only logged, and the last snapshot stays on screen.
    LaunchedEffect(s.switches.value, s.removals.value) {
        val boolRef = kotlin.jvm.internal.Ref.BooleanRef()
        val onLoaded = TaskFunction(context, boolRef, s.online, s.onlineLoaded, 9)
        val onError: (Any?) -> Unit = { android.util.Log.e("KTO_GDE", "ALL GROUPS ONLINE ERROR: $it") }
        Thread(NetworkTask(s.token, s.ownUid, context, onLoaded, onError, 7)).start()
    }
    // A tap on an online member stores it in openedOnline. The effect clears the holder before
    // opening the card. Otherwise, tapping the same member again would set an equal value and
    // would not restart the effect.
    LaunchedEffect(openedOnline.value) {
        val member = openedOnline.value as? unnamed.AllGroupsOnlineMember ?: return@LaunchedEffect
        openedOnline.value = null
        openCard.invoke(member.deviceUid)
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
        for (group in groups) {
            // The key for membersByGroup comes from the group through the mapping function. It
            // must equal the key under which the member sync stores that group's cards.
            val key = TextMappingFunction(10).invoke(group) as String
            @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
            Row(
                Modifier.fillMaxWidth()
                    .combinedClickable(onLongClick = { menu.value = group }) { switchGroup.invoke(group.groupUid, group.name) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The photo's own click does the same switch, because its clickable takes the tap
                // before the row's does.
                GroupPhoto(s, group, 40) { switchGroup.invoke(group.groupUid, group.name) }
                Spacer(Modifier.width(10.dp))
                Column(Modifier.weight(1f)) {
                    Text(group.name, fontWeight = FontWeight.Bold, fontSize = 16.sp, color = Color(0xFF102A4C))
                    val names = s.membersByGroup[key].orEmpty().joinToString(", ") { it.name }
                    if (names.isNotEmpty()) Text(names, fontSize = 13.sp, color = Color(0xFF687386))
                }
            }
            if (menu.value == group) {
                // Each group's menu gets a lambda key from its index, so rows do not share
                // composable state.
                Fragment(0x6e0001 + groups.indexOf(group),
                    GroupListContent(group, renameTarget, renameText, menu, deleteTarget, cannotDelete, 2))
            }
        }
        Spacer(Modifier.height(8.dp))
        Button(onClick = { s.nav.title.value = "Вступить в группу" }, modifier = Modifier.fillMaxWidth()) { Text("Вступить в группу") }
        Spacer(Modifier.height(12.dp))
        // Null until the first online load completes; the section is not drawn until then.
        val snapshot = s.online.value as? GroupsOnlineSnapshot
        if (snapshot != null) {
            val onOpen: (Any?) -> Unit = { openedOnline.value = it }
            Fragment(0x6e0100, GroupListContent(snapshot.members, context, snapshot.members, openedOnline, onlineMenu, onOpen))
        }
    }
    // The rename dialog shows while renameTarget holds a group. The action is rebuilt on each
    // composition and is given renameTarget and the groups holder.
    val renaming = renameTarget.value as? ServerFamilyGroup
    if (renaming != null) {
        val rename = GroupListContent(s.token, s.prefs, context, s.groups, renameTarget, s.activeName, 3)
        AlertDialog(
            onDismissRequest = { renameTarget.value = null },
            title = renameGroupTitle,
            text = { OutlinedTextField(renameText.value as String, { renameText.value = it }, label = groupNameFieldLabel) },
            confirmButton = { TextButton(onClick = { rename.invoke(renaming, renameText.value as String) }, content = renameSaveButtonLabel) },
            dismissButton = { TextButton(onClick = { renameTarget.value = null }, content = renameCancelButtonLabel) },
        )
    }
    val removing = deleteTarget.value as? ServerFamilyGroup
    if (removing != null) {
        // check runs deleteGroup, which asks the server for the group's current members before
        // anything else. forget runs only through onDone, after the server leave succeeds.
        val check: (Any?, Any?) -> Unit = { group, onDone -> deleteGroup(s, group as ServerFamilyGroup, deleting, cannotDelete, onDone) }
        val forget = GroupActionRunner(context, removing, s.prefs, s.activeUid, s.activeName, s.members, s.loaded, s.nav.memberLabel, s.switches)
        val onDone: (Any?) -> Unit = { forget.invoke() }
        AlertDialog(
            onDismissRequest = { deleteTarget.value = null },
            title = { Text(removing.name, fontWeight = FontWeight.Bold) },
            text = leaveGroupWarningText,
            confirmButton = { Fragment(0x6e0200, GroupListContent(check, removing, onDone, deleting, cannotDelete, deleteTarget, 6)) },
            dismissButton = { TextButton(onClick = { deleteTarget.value = null }, content = leaveGroupCancelButtonLabel) },
        )
    }
    // Set by deleteGroup when the server snapshot is of another group or lists more than one
    // member.
    if (cannotDelete.value == true) {
        AlertDialog(
            onDismissRequest = { cannotDelete.value = false },
            title = cannotDeleteGroupTitle,
            confirmButton = { TextButton(onClick = { cannotDelete.value = false }, content = cannotDeleteGroupOkButtonLabel) },
        )
    }
}

/**
 * The delete-group check behind GroupListContent 6: a group can only go when this device is its
 * last member; it then leaves it (BackgroundTask 14), which deletes it on the server, and [onDone]
 * forgets it here (GroupActionRunner 2). Otherwise «Группу удалить нельзя» shows.
 */
@Suppress("UNCHECKED_CAST")
private fun deleteGroup(s: PeopleState, group: ServerFamilyGroup, busy: MutableState<Any?>, cannotDelete: MutableState<Any?>, onDone: Any?) {
    // done is called with the group once the leave succeeds, so it must accept one argument.
    val done = onDone as (Any?) -> Any?
    loadServerFamilySnapshot(s.context, s.token, s.ownUid, group.groupUid, onSuccess = { snapshot ->
        if (snapshot.activeGroup?.groupUid?.equals(group.groupUid, ignoreCase = true) != true || snapshot.members.size > 1) {
            busy.value = false
            cannotDelete.value = true
        } else {
            // busy is cleared on each path shown here: refusal, leave success, leave failure and
            // snapshot failure. This enables the confirm button again.
            val left = { busy.value = false; done(group); Unit }
            val failed: (Any?) -> Unit = { busy.value = false; TextMappingFunction(9).invoke(it.toString()) }
            // The leave request runs on its own thread and reports through left or failed.
            Thread(BackgroundTask(s.token, group.groupUid, left, failed, 14)).start()
        }
    }, onFailure = { busy.value = false; TextMappingFunction(9).invoke(it) })
}

/**
 * «Группа»: the active group, its photo (tap: pick a picture, then crop and save with
 * ComposeBitmapAction → BitmapSaveTask), its members as cards (StyledInvoker; a tap opens the card
 * through StateUpdater 7, holding one still opens the member's settings, dragging reorders them:
 * PreferenceHandler → ReorderListSuspendLambda, saved in prefs), inviting and leaving the group
 * (FamilyGroupController 0).
 */
@Composable
private fun GroupScreen(s: PeopleState) {
    val context = s.context
    val group = s.activeGroup()
    // order goes up after each change of saved. It is a key of members below, so the list rereads
    // the saved order from prefs.
    val order = remember { mutableIntStateOf(0) }
    // Rebuilt as a fresh mutable copy when the server members, the active group or order change.
    val members = remember(s.members.value, s.activeUid.value, order.intValue) { ArrayList(s.activeMembers()) }
    // offsets and sizes are filled per member key by PrefMapWriter from each row's layout and
    // handed to PreferenceHandler.
    val offsets = remember { mutableStateMapOf<Any?, Any?>() }
    val sizes = remember { mutableStateMapOf<Any?, Any?>() }
    // top holds the member column's y position in the root and is given to the drag handler
    // together with the row measurements.
    val top = remember { mutableFloatStateOf(0f) }
    val dragged = remember { mutableStateOf<String?>(null) }
    val dragKeys = remember { mutableStateOf<List<String>>(emptyList()) }
    val dragFrom = remember { mutableIntStateOf(-1) }
    val dragTo = remember { mutableIntStateOf(-1) }
    val moved = remember { mutableStateOf(false) }
    val dragOffset = remember { mutableFloatStateOf(0f) }
    val held = remember { mutableStateOf<DemoFamilyMember?>(null) }
    // saved is handed to PreferenceHandler. Any new value of it bumps order through the effect
    // below, so the cards are rebuilt in the stored order.
    val saved = remember { mutableStateOf<Number>(0) }
    val leaving = remember { mutableStateOf(false) }
    val pendingImage = remember { mutableStateOf<Any?>(null) }
    val photoStatus = remember { mutableStateOf<Any?>(null) }
    val openCard = remember { StateUpdater(7, s.nav.selection, s.nav.title) }
    val openSettings = remember {
        SelectionStateUpdater(s.nav.settingsMember, s.nav.memberSettingsBack, s.nav.memberSettingsPending, mutableStateOf<Any?>(false), s.nav.title, 2)
    }
    // Cancelling the picker gives a null uri and changes nothing. A stream that does not decode
    // sets null, so no crop dialog opens.
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) pendingImage.value = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }
    // Also runs once at start, moving order from 0 to 1; this only recomputes members.
    LaunchedEffect(saved.value) { order.intValue++ }
    // A held member is cleared before its settings open, so holding the same member again sets
    // held anew and restarts this effect.
    LaunchedEffect(held.value) {
        val member = held.value ?: return@LaunchedEffect
        held.value = null
        openSettings.invoke(member)
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
        if (group != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Tapping the photo opens the picker for any image type. The crop dialog below
                // appears once a bitmap arrives.
                GroupPhoto(s, group, 56) { pick.launch("image/*") }
                Spacer(Modifier.width(12.dp))
                Text(s.activeName.value as String, fontWeight = FontWeight.Bold, fontSize = 18.sp, color = Color(0xFF102A4C))
            }
        }
        Spacer(Modifier.height(8.dp))
        // The drag gesture sits on the whole column. members and the handler object are its
        // pointerInput keys, so a new value of either restarts the gesture.
        Column(
            Modifier.fillMaxWidth()
                .onGloballyPositioned { top.floatValue = it.positionInRoot().y }
                .pointerInput(members, PreferenceHandler(members, offsets, sizes, top, dragged, dragKeys, dragFrom, dragTo, moved,
                    dragOffset, held, s.prefs, memberOrderKey(s.activeUid.value as String), saved)),
        ) {
            for (member in members) {
                val key = MapUtils.keyOf(member)
                // One writer per row records that row's layout under its key in sizes and offsets.
                val measure = PrefMapWriter(sizes, key, offsets)
                Box(Modifier.fillMaxWidth().onGloballyPositioned { measure.invoke(it) }) {
                    // Lambda keys differ by list index, so each card keeps its own composable
                    // state.
                    Fragment(0x6e1000 + members.indexOf(member), StyledInvoker(member, 0, 0, 0, 0, 0, null, true, null, null, null,
                        { openCard.invoke(member.deviceUid) }, null, null, false, true, null, null, null, null, null, null, null, 0, 0, 0, 0))
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        Button(onClick = { StringStateSetter(1, s.nav.title).invoke() }, modifier = Modifier.fillMaxWidth()) { Text("Пригласить участника") }
        if (group != null) {
            // Built on each composition with the current group and given the title holder as well.
            val openChat = TaskFunction(s.prefs, s.activeUid, s.activeName, s.nav.title, 5)
            Button(onClick = { openChat.invoke(group) }, modifier = Modifier.fillMaxWidth()) { Text("Чат группы") }
        }
        TextButton(onClick = { leaving.value = true }, content = label(FavoriteActionContent(1, true)))
    }
    if (leaving.value) {
        // The dialog closes before the controller runs. The controller is given switches, the
        // counter whose change reloads the groups.
        val leave = FamilyGroupController(s.token, s.activeUid, s.prefs, s.activeName, s.nav.memberLabel, s.switches, s.nav.title)
        AlertDialog(
            onDismissRequest = { leaving.value = false },
            text = leaveGroupWarningText,
            confirmButton = { TextButton(onClick = { leaving.value = false; leave.invoke() }, content = label(FavoriteActionContent(1, true))) },
            dismissButton = { TextButton(onClick = { leaving.value = false }, content = leaveGroupCancelButtonLabel) },
        )
    }
    val image = pendingImage.value as? Bitmap
    // The crop dialog needs both a picked bitmap and a known active group. Its scale and offsets
    // start at 1, 0 and 0 and are remembered inside the confirm slot.
    if (image != null && group != null) {
        AlertDialog(
            onDismissRequest = { pendingImage.value = null },
            title = cropGroupPhotoTitle,
            text = { Image(image.asImageBitmap(), contentDescription = null, modifier = Modifier.size(200.dp)) },
            confirmButton = {
                Fragment(0x6e1200, ComposeBitmapAction(image, context, group, s.token, remember { mutableStateOf<Any?>(1f) },
                    remember { mutableStateOf<Any?>(0f) }, remember { mutableStateOf<Any?>(0f) }, pendingImage, s.photoRevision, photoStatus))
            },
            dismissButton = { TextButton(onClick = { pendingImage.value = null }, content = cropBackButtonLabel) },
        )
    }
}

/**
 * «Карточка»: the member chosen on the map or in a group (MainNav.selection), with its actions:
 * the map, direct chat, audio and video call, Суперзвонок (ModeDispatch 0-3), its photo (ModeDispatch
 * «photo»), removing it from the group (AccentColorAction 4), all through CallNotificationHandler;
 * and the favourites (GroupActionRunner 0 adds, CallbackRunner 21 saves the list without it).
 */
@Composable
private fun MemberCardScreen(s: PeopleState) {
    // selection holds the member key; null is read as an empty key.
    val key = s.nav.selection.value?.toString().orEmpty()
    val found = s.find(key)
    val pickedFavourite = remember { mutableStateOf<Any?>(null) }
    val removing = remember { mutableStateOf<Any?>(null) }
    val denied = remember { mutableStateOf<Any?>(emptySet<String>()) }
    val favouriteGroups = remember { mutableStateMapOf<Any?, Any?>() }
    val favouriteFlags = remember { mutableStateMapOf<Any?, Any?>() }
    // Returns only after all remember calls, so their slots stay the same whether or not a member
    // is found.
    if (found == null) return
    val (group, member) = found
    // Runs once per group and member pair. It reports the card opening, then starts the track
    // permission check that is given denied.
    LaunchedEffect(group.groupUid, member.deviceUid) {
        ParticipantViewEvents.reportCardOpen(s.nav.context, member.deviceUid)
        effect(GroupSyncWorker(s.token, listOf(member), group.groupUid, denied, null, 1))()
    }
    val actions = s.actions()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
        Fragment(0x6e2000, StyledInvoker(member, 0, 0, 0, 0, 0, group.name, true, null, null, null, null, null, null, false, true,
            null, null, null, null, null, null, null, 0, 0, 0, 0))
        // A member whose uid is in denied gets a notice that its track is unavailable.
        if ((denied.value as Set<*>).contains(member.deviceUid)) Text("Трек недоступен", color = Color(0xFF102A4C), fontWeight = FontWeight.Bold)
        // the member's steps today, from its heartbeat (shown unless its phone counts none)
        if (member.stepsToday != null && member.stepsAvailable != false) {
            Row(verticalAlignment = Alignment.CenterVertically) { stepsRasterIcon(); Text("Шаги сегодня: ${member.stepsToday}") }
        }
        Spacer(Modifier.height(8.dp))
        // Actions are offered only for other members; your own card shows none of these buttons.
        if (member.deviceUid != s.ownUid) {
            // A null mode opens the map. Each number goes to ModeDispatch with the group and
            // member.
            val buttons = listOf("Карта" to null, "Личный чат" to 0, "Позвонить" to 1, "Видеозвонок" to 2, "Суперзвонок" to 3, "Настроить фотографию" to 8)
            for ((text, mode) in buttons) {
                val run: () -> Unit = if (mode == null) {
                    { actions.invoke(group, member, "map") }
                } else {
                    {
                        // the call screen dials the callee of the member actions
                        if (mode == 1 || mode == 2) {
                            // The callee is set before dispatch, so the call screen already has it
                            // when it opens.
                            s.nav.callPeerUid.value = member.deviceUid
                            s.nav.callPeerName.value = member.name
                        }
                        ModeDispatch(actions, group, member, mode).invoke()
                    }
                }
                // a supercall the card sent runs until the button is pressed again (CallNotificationHandler stops it)
                val ringing = mode == 3 && s.superCallsLeft.value != 0 && s.superCallAllowedUid.value == member.deviceUid
                // the member's missed calls, which calling back clears (CallNotificationHandler)
                val missed = if (mode == 1 || mode == 2) s.prefs.getInt("missed_${if (mode == 1) "audio" else "video"}_call_from_${member.deviceUid}", 0) else 0
                // Label priority is a running supercall first, then a missed-call count. Example:
                // two missed audio calls from this member show «Позвонить (2)».
                Button(onClick = run, modifier = Modifier.fillMaxWidth()) {
                    Text(if (ringing) "Суперзвонок выполняется…" else if (missed > 0) "$text ($missed)" else text)
                }
            }
            @Suppress("UNCHECKED_CAST")
            val favourites = (s.favourites.value as? List<String>).orEmpty()
            // The add button is disabled once the member is a favourite, and the remove button
            // appears only then.
            val favourite = member.deviceUid in favourites
            Button(
                onClick = {
                    GroupActionRunner(member.deviceUid, favouriteGroups, group, member, favouriteFlags, s.favourites, s.prefs, s.token, pickedFavourite).invoke()
                },
                enabled = !favourite,
                modifier = Modifier.fillMaxWidth(),
                content = label(FavoriteActionContent(0, favourite)),
            )
            if (favourite) {
                // Removal saves the shorter list through GroupApi at once, then sends it on a
                // separate thread through CallbackRunner 21.
                TextButton(onClick = {
                    val rest = favourites - member.deviceUid
                    GroupApi.saveParticipants(s.prefs, s.token, s.favourites, rest, false)
                    Thread(CallbackRunner(rest, 21, s.token)).start()
                }, content = label(ActionButton(20)))
            }
            TextButton(onClick = { removing.value = member }, content = label(FavoriteActionContent(1, false)))
        }
    }
    // Confirming runs the removal, then goes back to «Группа». The action is given membersByGroup
    // and removing as well.
    if (removing.value != null) {
        val remove = AccentColorAction(actions, group, member, s.membersByGroup as androidx.compose.runtime.snapshots.SnapshotStateMap<*, *>, removing)
        AlertDialog(
            onDismissRequest = { removing.value = null },
            title = { Text(member.name, fontWeight = FontWeight.Bold) },
            confirmButton = { TextButton(onClick = { remove.invoke(); s.nav.title.value = "Группа" }, content = label(ActionButton(2))) },
            dismissButton = { TextButton(onClick = { removing.value = null }, content = label(ActionButton(4))) },
        )
    }
}

/**
 * «Пригласить участника»: a new 4-digit code for the active group (POST /family/invite-code, the
 * button shows «Создаю...» meanwhile) and «Скопировать код» (ActionTask 1).
 */
@Composable
private fun InviteScreen(s: PeopleState) {
    val context = s.context
    val code = remember { mutableStateOf<Any?>("") }
    val creating = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf("") }
    // Built once with the code holder, so it uses whatever code is current when pressed.
    val copy = remember { ActionTask(context, code, 1) }
    Column(Modifier.fillMaxSize().padding(12.dp)) {
        Text(s.activeName.value as String, fontWeight = FontWeight.Bold, fontSize = 18.sp, color = Color(0xFF102A4C))
        Spacer(Modifier.height(8.dp))
        // The code stays empty until an answer arrives, and the big text is hidden until then.
        if ((code.value as String).isNotBlank()) Text(code.value as String, fontSize = 32.sp, fontWeight = FontWeight.Bold)
        if (error.value.isNotBlank()) Text(error.value, color = Color(0xFFD32F2F))
        // Disabled while a request is running, so a second one cannot start before the first
        // answer.
        Button(
            onClick = { createInviteCode(s, code, creating, error) },
            enabled = creating.value != true,
            modifier = Modifier.fillMaxWidth(),
            content = label(ActionButtonContent(1, creating)),
        )
        // Copying is enabled only once a code is shown.
        Button(onClick = { copy.invoke() }, enabled = (code.value as String).isNotBlank(), modifier = Modifier.fillMaxWidth()) { Text("Скопировать код") }
    }
}

/**
 * Checks the token and the active group on a worker thread and posts the invite request. The
 * outcome goes back to the main thread, where the Compose state is written. creating is set at
 * once and cleared on both outcomes, which enables the button again. A blank token or group throws
 * before any request, and its message becomes the error text.
 */
private fun createInviteCode(s: PeopleState, code: MutableState<Any?>, creating: MutableState<Any?>, error: MutableState<String>) {
    val groupUid = s.activeUid.value as String
    creating.value = true
    error.value = ""
    // The main-looper handler makes the state writes happen on the main thread.
    val main = android.os.Handler(android.os.Looper.getMainLooper())
    Thread {
        try {
            if (s.token.isBlank()) throw Exception("Устройство ещё не зарегистрировано")
            if (groupUid.isBlank()) throw Exception("Группа не выбрана")
            // The uid travels as group_uid in the JSON body. An answer without a code field gives
            // an empty code, so nothing new is shown.
            val answer = ApiClient.postJson("http://203.0.113.10:8000/family/invite-code", JSONObject().put("group_uid", groupUid), s.token)
            main.post { code.value = answer.optString("code", ""); creating.value = false }
        } catch (e: Exception) {
            main.post { error.value = e.message ?: e.toString(); creating.value = false }
        }
    }.start()
}

/**
 * «Вступить в группу»: four digits (StateUpdater 18 keeps only digits, at most four), «Вступить в
 * семью» (AccentColorAction 3 → BackgroundTask 1); the joined group becomes the active one
 * (GroupSwitchAction), a wrong code shows the server's refusal.
 */
@Composable
private fun JoinScreen(s: PeopleState) {
    val context = s.context
    val code = remember { mutableStateOf<Any?>("") }
    val status = remember { mutableStateOf<Any?>("") }
    val connecting = remember { mutableStateOf<Any?>(false) }
    // Every edit goes through StateUpdater 18, which also gets the status holder; the field never
    // writes code directly.
    val onCode = remember { StateUpdater(18, code, status) }
    val joined = remember { GroupSwitchAction(context, s.prefs, s.activeUid, s.activeName, s.switches, s.nav.memberLabel, s.nav.title, 1) }
    val join = remember { AccentColorAction(s.token, status, code, connecting, joined) }
    Column(Modifier.fillMaxSize().padding(12.dp)) {
        OutlinedTextField(code.value as String, { onCode.invoke(it) }, modifier = Modifier.fillMaxWidth(),
            label = ContentSwitchLambda(11) as @Composable () -> Unit, placeholder = { Text("0000") }, singleLine = true)
        if ((status.value as String).isNotBlank()) Text(status.value as String, color = Color(0xFF687386))
        // Disabled while a join request is running.
        Button(onClick = { join.invoke() }, enabled = connecting.value != true, modifier = Modifier.fillMaxWidth(),
            content = label(ActionButtonContent(10, connecting)))
    }
}

/**
 * «Настройки участника»: the member chosen (a chip row of the active group, MemberActionLambda 6),
 * what that member may see of me (GET /privacy/family: LoadTimelineTask 1 → BackgroundTask2 8 →
 * FilterAndMapFunction 1; each switch saves through SettingToggle) and whether my track is visible
 * to them (GET /permissions: NetworkTask 4; saved for that member with NetworkTask 5).
 */
@Composable
private fun MemberSettingsScreen(s: PeopleState) {
    val members = s.activeMembers()
    val records = remember { mutableStateOf<Any?>(emptyList<Any>()) }
    val busy = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf<Any?>("") }
    val visible = remember { mutableStateOf<Any?>(null) }
    val key = s.nav.settingsMember.value?.toString().orEmpty()
    // the member actions give the member's uid, the settings list its name (SettingsTextHandler 7)
    val member = members.firstOrNull { it.deviceUid == key || it.name == key }
    // No match leaves uid empty. The chip row still draws, and the rest of the column is skipped.
    val uid = member?.deviceUid.orEmpty()
    val others = members.filter { it.deviceUid != s.ownUid }
    // The chip list holder is recreated when the filtered members compare unequal to the previous
    // ones.
    val memberList = remember(others) { mutableStateOf<Any?>(others) }
    val reloads = remember { mutableIntStateOf(0) }
    // The privacy records reload when the member count changes or after a track visibility save
    // bumps reloads.
    LaunchedEffect(members.size, reloads.intValue) { effect(LoadTimelineTask(s.token, busy, error, members, s.ownUid, records, null))() }
    // who sees my track follows the location/history switches: a save changes the records, and once
    // it has finished (busy cleared) the track visibility is read again
    LaunchedEffect(members.size, records.value) {
        // Waits until no privacy save is running before reading track visibility. If busy is
        // already clear, it goes on at once.
        snapshotFlow { busy.value }.first { it != true }
        val onVisible: (Any?) -> Unit = { visible.value = it }
        val onError: (Any?) -> Unit = { error.value = it.toString() }
        // The read runs on its own thread. Its result is used only if it is a Set of uids;
        // otherwise the checkbox stays hidden.
        Thread(NetworkTask(s.token, members, s.ownUid, onVisible, onError, 4)).start()
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
        @Suppress("UNCHECKED_CAST")
        LazyRow(content = MemberActionLambda(memberList, uid, s.nav.settingsMember) as androidx.compose.foundation.lazy.LazyListScope.() -> Unit)
        // Nothing below the chips is drawn until a member is matched.
        if (member == null) return@Column
        Text(member.name, fontWeight = FontWeight.Bold, fontSize = 18.sp, color = Color(0xFF102A4C))
        MemberPhoto(s, member)
        if ((error.value as String).isNotBlank()) Text(error.value as String, color = Color(0xFFD32F2F))
        // The member's privacy record is the one whose key equals its uid; without one, the four
        // switches are not drawn.
        val record = (records.value as List<*>).filterIsInstance<LabelledRecord>().firstOrNull { it.key == uid }
        if (record != null) {
            val flags = listOf("Геолокация" to record.canSeeLocation, "История" to record.canSeeHistory,
                "В сети" to record.canSeeOnline, "Заряд батареи" to record.canSeeBattery)
            flags.forEachIndexed { index, (text, on) ->
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(text, Modifier.weight(1f))
                    // The flag's position in the list above is passed to SettingToggle with the
                    // new value, so the list order must stay the one the toggle expects.
                    Switch(checked = on, onCheckedChange = { SettingToggle(record, s.token, records, busy, error, index).invoke(it) })
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        val allowed = visible.value as? Set<String>
        // visible is null until the first read, and the checkbox stays hidden until then.
        if (allowed != null) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) { trackVisibilityTitle() }
                // Disabled while a privacy save is running. The new set is stored locally only
                // after the server save calls back. Bumping reloads then reloads the privacy
                // records.
                Checkbox(checked = uid in allowed, enabled = busy.value != true, onCheckedChange = { on ->
                    val next = if (on) allowed + uid else allowed - uid
                    val saved: () -> Unit = { visible.value = next; reloads.intValue++ }
                    Thread(NetworkTask(s.token, arrayListOf(member), next, saved, StateUpdater(2, busy, error), 5)).start()
                })
            }
        }
    }
}

/**
 * The member's photo as this device keeps it (MapUtils.memberImageFile, fetched by the photo
 * sync): ↶/↷ turn it by 90°, «Сбросить» drops it and forgets its version, so the member's own photo
 * is fetched again as it was.
 */
@Composable
private fun MemberPhoto(s: PeopleState, member: DemoFamilyMember) {
    val file = MapUtils.memberImageFile(s.context, member.deviceUid)
    // Reloaded when the member or photoRevision changes. A null bitmap disables the three buttons
    // below.
    val bitmap = remember(member.deviceUid, s.photoRevision.intValue) { MapUtils.loadBitmap(s.context, member.deviceUid, member.name) }
    // Rotates the shown bitmap and writes it over the member's file as JPEG at quality 92. It then
    // bumps photoRevision so every photo view reloads. The buttons that call this are disabled
    // while bitmap is null.
    val turn: (Float) -> Unit = { degrees ->
        val turned = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, android.graphics.Matrix().apply { postRotate(degrees) }, true)
        file.outputStream().use { turned.compress(Bitmap.CompressFormat.JPEG, 92, it) }
        s.photoRevision.intValue++
    }
    setPhotoText()
    Box(Modifier.size(72.dp).clip(CircleShape).background(Color(0xFFEAF4FF)), contentAlignment = Alignment.Center) {
        if (bitmap != null) {
            Image(bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize())
        } else {
            Text(member.name.take(1).uppercase(), fontWeight = FontWeight.Bold, color = Color(0xFF0A84FF))
        }
    }
    Row {
        TextButton(onClick = { turn(-90f) }, enabled = bitmap != null) { rotateLeftText() }
        TextButton(onClick = { turn(90f) }, enabled = bitmap != null) { rotateRightText() }
        // Deletes the file and the member's photo version pref, then bumps photoRevision so the
        // views reload. The version key is per device uid.
        TextButton(onClick = {
            file.delete()
            s.prefs.edit().remove("participant_photo_version_${member.deviceUid}").apply()
            s.photoRevision.intValue++
        }, enabled = bitmap != null) { resetText() }
    }
}
