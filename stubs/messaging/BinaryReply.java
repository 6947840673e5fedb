// Stand-in for the host's holder of a messenger's reply.
package messaging;

public record BinaryReply(Object value) {
}
