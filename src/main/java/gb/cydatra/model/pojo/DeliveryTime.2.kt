package gb.cydatra.model.pojo

/**
 * Each entry is read by position as id, day, from and to; absent positions become empty strings.
 */
fun TimesOfDelivery.toDeliveryTime(): List<DeliveryTime> {
    return availableTimes.map { times ->
        DeliveryTime(
            id = times.getOrNull(0) ?: "",
            category = "",
            description = "",
            dayOfWeek = times.getOrNull(1) ?: "",
            timeFrom = times.getOrNull(2) ?: "",
            timeTo = times.getOrNull(3) ?: "",
        )
    }
}
