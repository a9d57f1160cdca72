package com.meldatra.tmyl.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.user.SentenceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Sentence: the user's sentence is set on the backend and kept by the saved user. */
@RunWith(RobolectricTestRunner.class)
public class SentenceTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    @Test
    public void theSentenceIsSetAndKept() throws Exception {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        SentenceActivity sentence = Robolectric.buildActivity(SentenceActivity.class).setup().get();
        ((EditText) sentence.findViewById(R.id.sentence_content)).setText("想找一个一起看海的人");
        Screens.tap(sentence, "保存");
        assertTrue(StartSupport.await(sentence::isFinishing, 5000));
        assertEquals("想找一个一起看海的人", BackendServer.user("10002").get("sentence").getAsString());

        // A new process reads the saved user, and the screen shows the sentence again.
        UserManager.InstanceHolder.getInstance().userInfo = null;
        StartSupport.app().onCreate();
        SentenceActivity again = Robolectric.buildActivity(SentenceActivity.class).setup().get();
        assertEquals("想找一个一起看海的人", ((EditText) again.findViewById(R.id.sentence_content)).getText().toString());
    }
}
