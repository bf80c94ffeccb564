// Stand-in for an Android device: Robolectric starts MainActivity against the backend that the
// healplus.api setting names and prints the text that its screen shows. Run: see README.
package stubs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.example.healplus.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppHost {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun show() {
        composeRule.waitForIdle()
        composeRule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .forEach { println("screen: " + it.config[SemanticsProperties.Text].joinToString(" ")) }
    }
}
