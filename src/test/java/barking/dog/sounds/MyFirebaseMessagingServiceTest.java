/*
 * Checks that the messaging service logs the sender of every message, and a body line only for
 * messages that carry a notification.
 */
package barking.dog.sounds;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Collects the messages under the service's tag in the order they were logged.
     */
    private static List<String> logged() {
        return ShadowLog.getLogsForTag("MyFirebaseMsgService").stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void logsTheSenderAndANotificationsBody() {
        MyFirebaseMessagingService service =
                Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        Bundle notification = new Bundle();
        notification.putString("from", "/topics/news");
        // With this flag set the message carries a notification, so its body key is read and
        // logged.
        notification.putString("gcm.n.e", "1");
        notification.putString("gcm.n.body", "Woof");
        service.onMessageReceived(new RemoteMessage(notification));
        assertEquals(List.of("From: /topics/news", "Notification Message Body: Woof"), logged());

        // Clearing the log lets the next assertion see only what the second message produced.
        ShadowLog.clear();
        Bundle dataOnly = new Bundle();
        // No notification keys here, so only the sender is logged and the data entry is not.
        dataOnly.putString("from", "1234");
        dataOnly.putString("sound", "bark_1");
        service.onMessageReceived(new RemoteMessage(dataOnly));
        assertEquals(List.of("From: 1234"), logged());
    }
}
