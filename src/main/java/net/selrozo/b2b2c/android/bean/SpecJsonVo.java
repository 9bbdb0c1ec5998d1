/*
 * Holds one goods spec as the list of its SpecValueListVo values.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * One spec of a goods with its values.
 */
public class SpecJsonVo {
    private List<SpecValueListVo> specValueList;

    public List<SpecValueListVo> getSpecValueList() {
        return specValueList;
    }
}
