/*
 * Finds a federal district's regions and largest cities from any name containing a known stem, and
 * defines private wrappers for the offline maps screen state. The wrappers hold no logic of their
 * own. Each one passes its MutableState holders, SharedPreferences and values unchanged to a
 * helper of matching name. The toggle and counter wrappers read the current value through a getter
 * helper, then write the new value through a setter helper.
 */
package ru.welbevio.app

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

// Federal district lookup and the small callbacks that update the offline maps screen state.
// Returns the regions of the matching federal district and its largest cities, or two empty strings.
internal fun federalDistrictDetails(name: String): Pair<String, String> = when {
    // Branches are tested top to bottom, ignoring case, and the first match wins. "Северо-Западный
    // федеральный округ" fails "Централь" and then matches "Северо-Запад". The first string in the
    // pair separates kinds of region with semicolons, and the second lists cities separated by
    // commas.
    name.contains("Централь", true) -> "Белгородская, Брянская, Владимирская, Воронежская, Ивановская, Калужская, Костромская, Курская, Липецкая, Московская, Орловская, Рязанская, Смоленская, Тамбовская, Тверская, Тульская, Ярославская области; Москва" to "Москва, Воронеж, Ярославль, Рязань, Тула, Липецк, Курск, Тверь, Белгород"
    name.contains("Северо-Запад", true) -> "Карелия, Коми; Архангельская, Вологодская, Калининградская, Ленинградская, Мурманская, Новгородская, Псковская области; Ненецкий АО; Санкт-Петербург" to "Санкт-Петербург, Калининград, Архангельск, Мурманск, Вологда, Череповец, Петрозаводск, Сыктывкар"
    // A match needs only the stem, so "южный" or "ЮФО Южный" both return this pair.
    name.contains("Южн", true) -> "Адыгея, Калмыкия, Республика Крым; Краснодарский край; Астраханская, Волгоградская, Ростовская области; Севастополь" to "Ростов-на-Дону, Краснодар, Волгоград, Астрахань, Сочи, Севастополь, Симферополь"
    name.contains("Северо-Кавказ", true) -> "Дагестан, Ингушетия, Кабардино-Балкария, Карачаево-Черкесия, Северная Осетия — Алания, Чеченская Республика; Ставропольский край" to "Махачкала, Ставрополь, Грозный, Владикавказ, Нальчик, Пятигорск, Кисловодск"
    name.contains("Приволж", true) -> "Башкортостан, Марий Эл, Мордовия, Татарстан, Удмуртия, Чувашия; Пермский край; Кировская, Нижегородская, Оренбургская, Пензенская, Самарская, Саратовская, Ульяновская области" to "Нижний Новгород, Казань, Самара, Уфа, Пермь, Саратов, Оренбург, Ижевск, Ульяновск, Пенза"
    name.contains("Ураль", true) -> "Курганская, Свердловская, Тюменская, Челябинская области; Ханты-Мансийский АО — Югра; Ямало-Ненецкий АО" to "Екатеринбург, Челябинск, Тюмень, Сургут, Нижневартовск, Курган, Ханты-Мансийск, Новый Уренгой, Салехард"
    name.contains("Сибир", true) -> "Алтай, Тыва, Хакасия; Алтайский, Красноярский края; Иркутская, Кемеровская, Новосибирская, Омская, Томская области" to "Новосибирск, Омск, Красноярск, Иркутск, Томск, Кемерово, Барнаул, Новокузнецк"
    name.contains("Дальневост", true) -> "Бурятия, Саха (Якутия); Забайкальский, Камчатский, Приморский, Хабаровский края; Амурская, Магаданская, Сахалинская области; Еврейская АО; Чукотский АО" to "Владивосток, Хабаровск, Якутск, Улан-Удэ, Чита, Благовещенск, Южно-Сахалинск, Петропавловск-Камчатский, Магадан"
    else -> "" to ""
}

/**
 * The state is read first and its negation written back, so two calls restore the original value.
 */
private fun toggleFlagA(state: MutableState<Boolean>) {
    setFlagA(state, !isFlagA(state))
}

/**
 * The counter has no upper bound here, and Int addition wraps from Int.MAX_VALUE to Int.MIN_VALUE.
 */
private fun incrementCounter(state: MutableState<Int>) {
    setCounterValue(state, counterValue(state) + 1)
}

/**
 * The query text is stored exactly as typed, with no trimming.
 */
private fun onSearchQueryChange(state: MutableState<String>, it: String) {
    setSearchQuery(state, it)
}

private fun onOperationBegin(
    preferences: SharedPreferences,
    message: MutableState<String>,
    progress: MutableState<Int>,
    operationId: MutableState<String>,
    id: String,
    type: String,
) {
    // All six arguments go through in the same order, including the id and type of the operation.
    beginOfflineMapOperation(preferences, message, progress, operationId, id, type)
}

private fun onOperationProgress(preferences: SharedPreferences, progress: MutableState<Int>, value: Int) {
    // The value is not clamped here, so any range check is left to the helper.
    updateOfflineMapOperationProgress(preferences, progress, value)
}

private fun onOperationFinish(
    preferences: SharedPreferences,
    message: MutableState<String>,
    progress: MutableState<Int>,
    operationId: MutableState<String>,
) {
    // Takes no value, and passes along only the preferences and the three state holders.
    finishOfflineMapOperation(preferences, message, progress, operationId)
}

private fun toggleFlagB(state: MutableState<Boolean>) {
    // Same read-then-negate pattern as toggleFlagA, but through a separate pair of helpers.
    setFlagB(state, !isFlagB(state))
}

// Selecting the already selected region clears the selection.
private fun toggleRegionSelection(region: OfflineMapRegion, state: MutableState<String?>) {
    // When nothing is selected, the null id differs from region.id, so the region becomes
    // selected.
    setSelectedRegionId(state, if (selectedRegionId(state) == region.id) null else region.id)
}
