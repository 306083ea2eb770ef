/*
 * Declares one custom permission name, scoped under the com.pritatec.dmmtt.mi package, as a constant.
 */
package com.xd.rainbow.survivor;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.pritatec.dmmtt.mi.openadsdk.permission.TT_PANGOLIN";
  }
}
