package com.mimezo.schema;

/**
 * A schema type: the classes of its constructors implement it. Its placeholder (EmptyInputStub) stands
 * where an input peer is not set yet, so it is an input peer (Peer3).
 */
public interface InputStub extends Peer3 {
}
