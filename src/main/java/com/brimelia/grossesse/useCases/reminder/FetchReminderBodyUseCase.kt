/*
 * Fills in a stored reminder's body by fetching the reminder's page through the Doctissimo API and
 * saving an updated copy back through the reminder DAO.
 */
package com.brimelia.grossesse.useCases.reminder

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.network.doctissimo.DoctissimoApi
import com.brimelia.grossesse.storage.database.daos.ReminderDao

class FetchReminderBodyUseCase(
    private val doctissimoApi: DoctissimoApi = Injection.Network.doctissimoApi,
    private val reminderDao: ReminderDao = Injection.Storage.Database.reminderDao(),
) {
    suspend operator fun invoke(reminderId: String) {
        // An unknown id, a response without data, or a page with no body blocks each ends the call
        // quietly and leaves the stored reminder as it was.
        val reminder = reminderDao.getReminder(reminderId) ?: return
        val response = doctissimoApi.getReminder(reminder.pageUrl).dataOrNull ?: return
        // Only the text of the first body block is kept.
        val body = response.chunks.appointment.body.blocks.firstOrNull() ?: return
        // copy changes only the body, so the reminder written back keeps its id and other fields.
        val reminderWithBody = reminder.copy(body = body.text)
        reminderDao.insertReminder(reminderWithBody)
    }
}
