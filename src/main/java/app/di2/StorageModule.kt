/*
 * Each call builds a new RecordMapper, DynamicLinkHelper or PlayServicesChecker; only the last
 * takes a Context.
 */
package app.di2

import android.content.Context
import app.support.PlayServicesChecker
import promo.invite.DynamicLinkHelper
import app.mapper.RecordMapper

class StorageModule {
    fun provideRecordMapper() = RecordMapper()

    fun provideSessionHolder() = DynamicLinkHelper()

    fun provideLocalStore(appContext: Context) = PlayServicesChecker(appContext)
}
