/*
 * Declares an abstract listener whose nested callback type receives gRPC metadata and status.
 */
package app.transport;

import io.grpc.Metadata;
import io.grpc.Status;

public abstract class Listener {
    public static abstract class EventListener {
        public abstract void handleMetadata(Metadata metadata);

        public abstract void handleStatus(Status status);
    }
}
