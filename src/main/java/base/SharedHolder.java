package base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

// The share sender: opens the system share sheet from its context.
public class SharedHolder {
    public Context context;

    public SharedHolder(Context context) {
        this.context = context;
    }

    public void share(Map options) {
        if (this.context == null) {
            throw new IllegalStateException("No context to share from");
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, (String) options.get("text"));
        if (options.get("subject") != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, (String) options.get("subject"));
        }
        Intent chooser = Intent.createChooser(send, null);
        // Outside an activity the chooser needs a task of its own.
        if (!(this.context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        this.context.startActivity(chooser);
    }
}
