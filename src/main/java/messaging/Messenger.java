package messaging;

// The binary messenger that plugin channels are opened on.
public interface Messenger {
}
