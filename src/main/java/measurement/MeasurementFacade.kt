/*
 * Chooses a measurement backend and declares the suspend operations every backend implements:
 * reading the API status and registering sources, triggers and web sources and triggers. create
 * returns null when neither version check passes, so callers must handle a missing facade.
 */
package measurement

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.InputEvent

internal abstract class MeasurementFacade {
    companion object {
        fun create(context: Context): MeasurementFacade? {
            // Logs the value from v2.b_2.a() on every call, whichever branch is then taken.
            Log.d("MeasurementManager", "AdServicesInfo.version=${v2.b_2.a()}")
            // The system service is used on newer AdServices versions, the extension-services path otherwise.
            return when {
                // Branches are tested in order, so a() of 5 selects ServiceMeasurementManager even
                // when b() is also 9 or more.
                v2.b_2.a() >= 5 -> {
                    ServiceMeasurementManager(context)
                }

                v2.b_2.b() >= 9 -> {
                    // The result of v2.c_2.a is cast to the nullable facade type.
                    v2.c_2.a(
                        context,
                        "MeasurementManager",
                    ) { _: Context -> StaticMeasurementManager(context) }
                        as MeasurementFacade?
                }

                else -> null
            }
        }
    }

    abstract suspend fun getMeasurementApiStatus(): Int

    abstract suspend fun registerSource(
        sourceRequest: SourceRequest,
    )

    abstract suspend fun registerTrigger(
        trigger: Uri,
    )

    abstract suspend fun registerSourceFromInputEvent(
        attributionSource: Uri,
        inputEvent: InputEvent,
    )

    abstract suspend fun registerWebSource(
        webSourceRequest: WebSourceRegistrationRequestInternal,
    )

    abstract suspend fun registerWebSources(
        sourcesRequest: WebSourcesRequest,
    )

    abstract suspend fun registerWebTrigger(
        triggerRequest: WebTriggerRequest,
    )
}
