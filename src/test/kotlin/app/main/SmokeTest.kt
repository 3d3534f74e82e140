/*
 * Checks under Robolectric that the app_name string resource resolves to the app's expected title,
 * outside any rule chain.
 */
package app.main

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test fun appName() {
        check(RuntimeEnvironment.getApplication().getString(R.string.app_name) == "Exam Prep")
    }
}
