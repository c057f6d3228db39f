/*
 * Pairs a TypeInfo descriptor with writing an instance to a Writer and reading one back from a
 * Reader2.
 */
package app.serialization;

import app.text2.TypeInfo;

import app.encoding.Reader2;

import app.encoding.Writer;

/**
 * Common object serializing interface.
 */
public interface Serializer {
  
  TypeInfo getDescriptor();
  
  void serialize(Writer writer, Object instance);
  
  Object deserialize(Reader2 reader);
}
