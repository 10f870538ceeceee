/*
 * Maps a subscriber class to a fixed array of descriptors for its event handler methods. Both
 * listed classes handle EventItems events, each through one method.
 */
package de.greenrobot.event;

import com.dravafen.rakshit.fileConverter.Activites.ConvertingFiles;
import com.dravafen.rakshit.fileConverter.Fragments.ConvertingFilesFrag;
import com.dravafen.rakshit.fileConverter.Models.EventItems;

class GeneratedSubscriberIndex extends SubscriberIndex {
    @Override
    SubscriberMethod[] createSubscribersFor(Class<?> subscriberClass) {
        // Identity comparison, so a subclass of ConvertingFiles does not match here and falls
        // through to null.
        if (subscriberClass == ConvertingFiles.class) {
            return new SubscriberMethod[] {
                    createSubscriberMethod(subscriberClass, "itemselected", EventItems.class, ThreadMode.PostThread, 0, false),
            };
        } else if (subscriberClass == ConvertingFilesFrag.class) {
            // This handler takes the same event type as above, but on MainThread instead of
            // PostThread.
            return new SubscriberMethod[] {
                    createSubscriberMethod(subscriberClass, "onEvent", EventItems.class, ThreadMode.MainThread, 0, false),
            };
        } else {
            // Any unlisted class, including a null argument, yields null rather than an empty
            // array.
            return null;
        }
    }
}
