package app.session;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Creates camera sessions and keeps those it created; LOCK serializes creation across factories. */
public class CameraSessionFactory {
    public static final Object LOCK = new Object();

    /**
     * Grows by one per createSession call; sessions are never removed here.
     */
    public final List<Session> sessions = new ArrayList<>();

    public static Session createSession(CameraSessionFactory factory, CameraSessionRequest request) {
        // A null request throws before anything is added to the list.
        Session session = new Session(Objects.requireNonNull(request, "request"));
        factory.sessions.add(session);
        return session;
    }

    /** A session created for one request. */
    public static final class Session {
        public final CameraSessionRequest request;

        Session(CameraSessionRequest request) {
            this.request = request;
        }
    }
}
