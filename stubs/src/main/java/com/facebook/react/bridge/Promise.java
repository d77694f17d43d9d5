// Stand-in for React Native's Promise: what a native method hands its result to.
package com.facebook.react.bridge;

public interface Promise {
  /**
   * React Native's Promise also has reject methods; this stub has only resolve.
   */
  void resolve(Object value);
}
