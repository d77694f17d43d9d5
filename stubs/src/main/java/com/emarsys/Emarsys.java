// Stand-in for the Emarsys SDK: its server can't be had here, so this device keeps its push token.
package com.emarsys;

public class Emarsys {

  private static final Push push = new Push();

  public static Push getPush() {
    return push;
  }

  public static class Push {
    public String pushToken;

    public void setPushToken(String pushToken) {
      this.pushToken = pushToken;
    }
  }
}
