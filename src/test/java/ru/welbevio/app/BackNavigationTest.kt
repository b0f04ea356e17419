/*
 * Calls CardActionLambda directly, with plain Compose state holders standing in for the screen's
 * state, to check which title a back press leads to. Each back call builds a fresh lambda over the
 * same shared states, sets the current title and reads the title that results. The back stack, the
 * pending member-settings flag and the closed counter therefore carry over between calls within
 * one test.
 */
package ru.welbevio.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.CardActionLambda

/** The back-navigation rules of CardActionLambda variant 1. */
class BackNavigationTest {
    private val backStack: MutableState<Any?> = mutableStateOf(emptyList<String>())
    private val navigated: MutableState<Any?> = mutableStateOf(false)
    private val title: MutableState<Any?> = mutableStateOf("Карта")
    private val memberSettingsPending: MutableState<Any?> = mutableStateOf(false)
    private val closedCounter: MutableIntState = mutableIntStateOf(0)
    private val memberBack: MutableState<Any?> = mutableStateOf("Группа")
    private val notificationsBack: MutableState<Any?> = mutableStateOf("События")
    private val superCallBack: MutableState<Any?> = mutableStateOf("Карточка")

    /**
     * Because a new lambda is built over the same state objects each time, stack pops and counter
     * increments build up across calls.
     */
    private fun back(from: String): String {
        title.value = from
        CardActionLambda(backStack, navigated, title, memberSettingsPending, closedCounter,
            memberBack, notificationsBack, superCallBack).invoke()
        return title.value as String
    }

    @Test
    fun aScreenOnTheBackStackIsPoppedFirst() {
        // The last entry is popped first: going back from «Чат группы» leads to «Группа», leaves
        // only «Группы» on the stack and sets navigated.
        backStack.value = listOf("Группы", "Группа")
        assertEquals("Группа", back("Чат группы"))
        assertEquals(listOf("Группы"), backStack.value)
        assertEquals(true, navigated.value)
        assertEquals("Группы", back("Группа"))
        assertEquals(emptyList<String>(), backStack.value)
    }

    @Test
    fun withAnEmptyStackEachScreenGoesToItsParent() {
        val parents = mapOf(
            "Пригласить участника" to "Группа", "Чат группы" to "Группа", "Добавить участника" to "Группа",
            "Карточка" to "Группа", "Подключить устройство" to "Карточка", "Позвонить" to "Карточка",
            "Группа" to "Группы", "Вступить в группу" to "Группы", "Создать группу" to "Группы",
            "Выбор участника" to "История", "Связаться с разработчиком" to "Помощь", "Журнал ошибок" to "Помощь",
            "Датчик падения" to "Настройки", "Места и зоны" to "Настройки", "Разрешения приложения" to "Настройки",
            "История" to "Карта", "Настройки" to "Карта",
        )
        // The screen name is passed as the assertion message, so a failure names the screen whose
        // parent is wrong.
        for ((screen, parent) in parents) assertEquals(screen, parent, back(screen))
    }

    @Test
    fun screensOpenedFromSeveralPlacesReturnToTheTargetHeldInState() {
        // These three screens take their targets from superCallBack, notificationsBack and
        // memberBack, whose starting values are «Карточка», «События» and «Группа». The counter
        // stays at 0 because the pending flag is unset.
        assertEquals("Карточка", back("Суперзвонок"))
        assertEquals("События", back("Настройки уведомлений"))
        assertEquals("Группа", back("Настройки участника"))
        assertEquals(0, closedCounter.intValue)
    }

    @Test
    fun leavingMemberSettingsWithThePendingFlagClearsItOnce() {
        memberSettingsPending.value = true
        // With an empty stack and the flag set, leaving member settings goes to «Карта» instead of
        // memberBack. It also clears the flag and raises closedCounter to 1.
        assertEquals("Карта", back("Настройки участника"))
        assertEquals(false, memberSettingsPending.value)
        assertEquals(1, closedCounter.intValue)

        // With an entry on the stack, the pop wins over the «Карта» target. The flag is still
        // cleared and the counter reaches 2.
        backStack.value = listOf("Группа")
        memberSettingsPending.value = true
        assertEquals("Группа", back("Настройки участника"))
        assertEquals(false, memberSettingsPending.value)
        assertEquals(2, closedCounter.intValue)
    }
}
