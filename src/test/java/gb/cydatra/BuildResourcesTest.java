/*
 * Checks, under Robolectric with a plain Application, that constants from gb.smartchat.R resolve
 * to the app's own resources: the app name string is the same through both R classes, and the
 * file-paths XML id names a resource in the app's package.
 */
package gb.cydatra;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The linked resources answer to the numbers of the first commit's gb.smartchat.R. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildResourcesTest {
    @Test
    public void smartChatIdsPointAtTheAppResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.app_name), context.getString(gb.smartchat.R.string.app_name));
        // getResourceName returns "package:type/name", so after the gb.cydatra: prefix is removed
        // the assert passes only when the id belongs to the app's package.
        assertEquals("xml/smart_chat_file_paths",
                context.getResources().getResourceName(gb.smartchat.R.xml.smart_chat_file_paths).replace("gb.cydatra:", ""));
    }
}
