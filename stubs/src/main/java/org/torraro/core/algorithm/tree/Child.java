/*
 * Stand-in for the platform's org.torraro.core.algorithm.tree.Child: a tree node holding its
 * children.
 */
package org.torraro.core.algorithm.tree;

import java.util.List;

public abstract class Child<T> {

    private List<T> children;

    public List<T> getChildren() {
        return children;
    }

    public void setChildren(List<T> children) {
        this.children = children;
    }
}
