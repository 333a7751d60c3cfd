/*
 * Pairs an area code with an area name and gives value equality on both fields, so instances can
 * be compared or used as HashMap or HashSet keys.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;

public class AreaBean implements Serializable {
  public String areaCode;
  public String areaName;

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass comparison means a subclass instance never equals an AreaBean.
    if (o == null || getClass() != o.getClass()) return false;

    AreaBean beanSub = (AreaBean) o;

    // Null-safe comparison: two null names match, while a null and a non-null name do not; the
    // code check below follows the same rule.
    if (areaName != null ? !areaName.equals(beanSub.areaName) : beanSub.areaName != null) return false;
    return !(areaCode != null ? !areaCode.equals(beanSub.areaCode) : beanSub.areaCode != null);

  }

  @Override public int hashCode() {
    // Uses the same two fields as equals, so equal beans give equal hashes; a null field
    // contributes 0.
    int result = areaName != null ? areaName.hashCode() : 0;
    result = 31 * result + (areaCode != null ? areaCode.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "AreaBean{" +
            "areaCode='" + areaCode + '\'' +
            ", areaName='" + areaName + '\'' +
            '}';
  }
}
