/*
 * Stand-in for the platform's org.torraro.core.algorithm.tree.TreeBuilder: hangs each element of
 * a flat list under the element its parent key names, and answers the roots (elements with no
 * parent in the list), in list order.
 */
package org.torraro.core.algorithm.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TreeBuilder {

    private TreeBuilder() {
    }

    public static <T extends Child<T>, K> List<T> buildTree(List<T> elements, Node<K, T> node) {
        Map<K, T> byKey = new HashMap<>();
        for (T element : elements) {
            byKey.put(node.getKey(element), element);
        }
        List<T> roots = new ArrayList<>();
        for (T element : elements) {
            K parentKey = node.getParentKey(element);
            T parent = parentKey == null ? null : byKey.get(parentKey);
            if (parent == null || parent == element) {
                roots.add(element);
            } else {
                if (parent.getChildren() == null) {
                    parent.setChildren(new ArrayList<>());
                }
                parent.getChildren().add(element);
            }
        }
        return roots;
    }
}
