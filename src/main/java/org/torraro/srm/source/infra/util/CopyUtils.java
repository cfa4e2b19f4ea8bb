/*
 * Deep copy of a list of serializable beans, so each receiver can change its own copy.
 */
package org.torraro.srm.source.infra.util;

import io.choerodon.core.exception.CommonException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 复制工具
 */
public class CopyUtils {

    private CopyUtils() {
    }

    /**
     * The elements must be Serializable; the list is written out and read back.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> source) {
        if (source == null) {
            return new ArrayList<>();
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(new ArrayList<>(source));
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (List<T>) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new CommonException("error.deep_copy", e.getMessage());
        }
    }
}
