package app.debt.details

/**
 * Сохраняет дату напоминания из события и при успехе перезагружает долг.
 */
internal suspend fun CalbeBexViewModel.syncScheduleJob(request: CalbeBexEvent) {
    // Callers must pass OnScheduleAlarmSucceeded; any other event throws ClassCastException here.
    customerRepository.updateTime((request as OnScheduleAlarmSucceeded).remindDate, customerId).onSuccess {

        loadDebt()
    }

}
