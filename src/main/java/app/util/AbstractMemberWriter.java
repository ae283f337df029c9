/*
 * Base type for objects that remove or replace d_2 descriptors; its one concrete method passes a
 * descriptor, labelled "member", to a_2.m and then calls the descriptor's l0 with the given
 * collection.
 */
package app.util;

import java.util.Collection;

import config.Config;
import ry.d_2;
import xv.a_2;

public abstract class AbstractMemberWriter {

    public static final Config defaultValue = new Config(2);

    public abstract void remove(d_2 declarationDescriptor);

    public abstract void replace(d_2 declarationDescriptor1, d_2 declarationDescriptor2);

    public void addMembersTo(d_2 declarationDescriptor, Collection result) {
        a_2.m(declarationDescriptor, "member");
        declarationDescriptor.l0(result);
    }
}
