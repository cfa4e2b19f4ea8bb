/*
 * Stand-in for the platform's io.choerodon.mybatis.pagehelper.domain.Sort: the ordering of a
 * paged query, one Order (direction and property) after another.
 */
package io.choerodon.mybatis.pagehelper.domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class Sort implements Iterable<Sort.Order> {

    public enum Direction {
        ASC, DESC;

        public static Direction fromString(String value) {
            return DESC.name().equalsIgnoreCase(value) ? DESC : ASC;
        }
    }

    private final List<Order> orders;

    public Sort(List<Order> orders) {
        this.orders = new ArrayList<>(orders);
    }

    public Sort(Direction direction, String... properties) {
        this.orders = new ArrayList<>();
        for (String property : properties) {
            orders.add(new Order(direction, property));
        }
    }

    public Sort(Order... orders) {
        this(Arrays.asList(orders));
    }

    @Override
    public Iterator<Order> iterator() {
        return orders.iterator();
    }

    public static class Order {

        private final Direction direction;
        private final String property;

        public Order(Direction direction, String property) {
            this.direction = direction == null ? Direction.ASC : direction;
            this.property = property;
        }

        public Order(String property) {
            this(Direction.ASC, property);
        }

        public Direction getDirection() {
            return direction;
        }

        public String getProperty() {
            return property;
        }
    }
}
