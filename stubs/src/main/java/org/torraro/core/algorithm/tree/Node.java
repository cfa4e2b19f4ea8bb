/*
 * Stand-in for the platform's org.torraro.core.algorithm.tree.Node: how TreeBuilder reads the key
 * and the parent key of an element.
 */
package org.torraro.core.algorithm.tree;

public interface Node<K, T> {

    K getKey(T element);

    K getParentKey(T element);
}
