/*
 * Abstract random-access list of objects that is also Serializable; subclasses must supply get and
 * size.
 */
package com.mimezo.collect;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class SerializableList extends AbstractList<Object> implements RandomAccess, Serializable {}
