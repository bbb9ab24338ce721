/*
 * Operations for one message type, applied to untyped message objects: merging, sizing,
 * validation, writing, parsing from a byte range, equality, hashing and freezing.
 */
package app.compat;

public interface MessageSchema {
    GeneratedMessageLite getDefaultInstance();

    void mergeFrom(Object message, Object other);

    int getSerializedSize(Object message);

    boolean isInitialized(Object message);

    void writeTo(Object message, MessageWriter writer);

    void mergeFromBuffer(Object message, byte[] buffer, int offset, int limit, DecoderRegisters registers);

    boolean fieldsEqual(Object message, Object other);

    int computeHash(Object message);

    void makeImmutable(Object message);
}
