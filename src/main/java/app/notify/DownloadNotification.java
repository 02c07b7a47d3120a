/*
 * Wraps a notification builder to show and update a download progress notification. The
 * constructors fill in the id, channel, title and text, and create the builder at once.
 * updateProgress, showText, show and showWithIntent then post the builder's current state under
 * the same id, so each post replaces the previous one. notifyBuilder uses the system
 * NotificationManager (creating the channel first) on Android O and later, and
 * NotificationManagerCompat below that. Managers are fetched only by the posting paths.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.valnotix.pet.R;

/**
 * 下载通知，用于向用户显示下载进度
 */
public class DownloadNotification extends ContextWrapper {
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * The four-argument constructor also passes 1. Posts sharing an id replace each other.
     */
    private int notificationId = 1;
    private String channelId = "down_load";
    private int progress;
    private String title;
    private String content;
    private NotificationManagerCompat compatManager;

    public DownloadNotification(Context context, int notificationId, String channelId, int progress, String title, String content) {
        super(context);
        this.notificationId = notificationId;
        // A null channel falls back to the id's decimal text, so id 1 gives channel "1".
        this.channelId = channelId == null ? "" + this.notificationId : channelId;
        this.progress = progress;
        this.title = title;
        this.content = content;
        // The builder is created eagerly, before any post.
        initBuilder();
    }

    public DownloadNotification(Context context, int progress, String title, String content) {
        this(context, 1, progress, title, content);
    }

    public DownloadNotification(Context context, int notificationId, int progress, String title, String content) {
        this(context, notificationId, null, progress, title, content);
    }

    /**
     * 更新通知的进度、标题和内容，progress 不大于 0 时不更新
     */
    public void updateProgress(int max, int progress, String title, String content) {
        if (builder != null) {
            if (progress > 0) {
                builder.setContentTitle(title)
                        .setContentText(content);
                // The bar is determinate: max 100 with progress 40 shows 40 percent.
                builder.setProgress(max, progress, false)
                        .setSmallIcon(R.drawable.navi_icon_traffic_night_selector)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.navi_icon_traffic_night_selector));
                //需要多个通知则notificationId需不同
                initNotificationManager();
                // Unlike notifyBuilder, this path uses the platform NotificationManager on every
                // version. initNotificationManager registers the channel on O and later before the
                // post.
                getNotificationManager().notify(notificationId, builder.build());
            }
        }
    }

    public void showText(String bigtext, String text) {
        // Overwrites the builder's title and text, so later posts keep these values until changed
        // again.
        builder.setContentTitle(bigtext).setContentText(text);
        show();
    }

    public void show() {
        notifyBuilder(builder);
    }

    public void showWithIntent(Intent intent) {
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this.getApplicationContext(),
                        0,
                        intent,
                        0);
        // The content intent stays on the builder, so later posts through show or updateProgress
        // keep it.
        notifyBuilder(builder.setContentIntent(pendingIntent));
    }

    private void notifyBuilder(NotificationCompat.Builder notificationBuilder) {
        // Android O and later require the channel, which initNotificationManager creates. Older
        // versions post through the compat manager instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //需要多个通知则notificationId需不同
            initNotificationManager();
            notificationManager.notify(notificationId, notificationBuilder.build());
        } else {
            initCompatManager();
            compatManager.notify(notificationId, notificationBuilder.build());
        }
    }

    /**
     * Must follow a post from this object, because only the posting paths fill in the manager
     * fields.
     */
    public void cancel(int notificationId) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.cancel(notificationId);
        } else {
            compatManager.cancel(notificationId);
        }
    }

    /**
     * Title, text and auto-cancel (dismiss on tap) are set once here. updateProgress and showText
     * replace the title and text later.
     */
    private void initBuilder() {
        builder = createBuilder(getApplicationContext(), channelId);
        builder.setSmallIcon(progress);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setAutoCancel(true);
    }

    private NotificationCompat.Builder createBuilder(Context context, String channelId) {
        // Assigns the field as well as returning the new builder.
        builder = new NotificationCompat.Builder(context, channelId);
        return builder;
    }

    private NotificationCompat.Builder createBuilder(Context context) {
        builder = new NotificationCompat.Builder(context);
        return builder;
    }

    private void initCompatManager() {
        compatManager = NotificationManagerCompat.from(getApplicationContext());
    }

    private void initNotificationManager() {
        // Runs on every post from updateProgress and notifyBuilder, fetching the manager and
        // registering a low-importance channel each time.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "channel_name", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public NotificationCompat.Builder getBuilder() {
        return builder;
    }


}
