package app.transport;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;

/** Typed key-value attributes. */
public final class Attributes {
  /** Key for an attribute value. */
  public static final class Key<T> {
    /**
     * Keys are compared by identity, so two keys with the same name are still different keys.
     */
    public final String name;

    public Key(String name) {
      this.name = name;
    }

    @Override
    public String toString() {
      return name;
    }
  }

  public static Builder newBuilder() {
    return new Builder(EMPTY);
  }

  public Builder toBuilder() {
    return new Builder(this);
  }

  /** The type of the map keys is {@link Key}. */
  public final Map<Key<?>, Object> data;

  /**
   * A joined Attribute with extra and base Attribute, with entries in extra overwriting entries in
   * base.
   */
  public static final class Builder {
    public Attributes base;
    public Map<Key<?>, Object> extras;

    private Builder(Attributes base) {
      this.base = base;
    }

    /** Adds the given key and value. */
    public <T> Builder set(Key<T> key, T value) {
      if (extras == null) {
        extras = new IdentityHashMap<Key<?>, Object>(1);
      }
      extras.put(key, value);
      return this;
    }

    /**
     * With no set calls this returns the base instance itself. Clearing extras lets the builder be
     * reused without changing the built instance.
     */
    public Attributes build() {
      if (extras != null) {
        // Add base entries that do not collide with any extra entries
        for (Map.Entry<Key<?>, Object> entry : base.data.entrySet()) {
          if (!extras.containsKey(entry.getKey())) {
            extras.put(entry.getKey(), entry.getValue());
          }
        }
        base = new Attributes(extras);
        extras = null;
      }
      return base;
    }
  }

  /** An empty instance. */
  public static final Attributes EMPTY = new Attributes(Collections.emptyMap());

  public Attributes(Map<Key<?>, Object> data) {
    this.data = data;
  }

  /** Gets the value for the given key. */
  public <T> T get(Key<T> key) {
    // Unchecked cast that relies on values being stored under a matching Key type. A missing key
    // gives null.
    return (T) data.get(key);
  }

  @Override
  public int hashCode() {
    int ret = 0;
    for (Map.Entry<Key<?>, Object> entry : data.entrySet()) {
      // Summing per-entry hashes ignores iteration order, so equal maps hash alike.
      ret += Objects.hash(entry.getKey(), entry.getValue());
    }
    return ret;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Attributes other = (Attributes) o;
    if (data.size() != other.data.size()) {
      return false;
    }
    for (Map.Entry<Key<?>, Object> entry : data.entrySet()) {
      // Checked separately so an absent key is not mistaken for a key mapped to null.
      if (!other.data.containsKey(entry.getKey())) {
        return false;
      }
      if (!Objects.equals(entry.getValue(), other.data.get(entry.getKey()))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public String toString() {
    return data.toString();
  }
}
