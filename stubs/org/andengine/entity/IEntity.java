// Stand-in for AndEngine (org.andengine, not served): a plain entity interface.
package org.andengine.entity;

public interface IEntity {
}
