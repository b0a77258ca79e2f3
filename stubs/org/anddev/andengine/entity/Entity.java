// Stand-in for the engine: a scene-tree node that keeps position, transform and colour as set and updates its children over a snapshot.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;

public class Entity implements IEntity {
	protected ArrayList<IEntity> mChildren;
	protected boolean mChildrenVisible = true;

	private IEntity mParentEntity;
	private float mX, mY;
	private boolean mVisible = true;
	private float mRotation;
	private float mScaleX = 1, mScaleY = 1;
	private float mAlpha = 1;

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScaleX(final float pScaleX) {
		mScaleX = pScaleX;
	}

	public void setScaleY(final float pScaleY) {
		mScaleY = pScaleY;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	@Override
	public IEntity getParent() {
		return mParentEntity;
	}

	@Override
	public void setParent(final IEntity pEntity) {
		mParentEntity = pEntity;
	}

	public void attachChild(final IEntity pEntity) {
		if (mChildren == null) {
			mChildren = new ArrayList<IEntity>();
		}
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		if (mChildren != null && mChildren.remove(pEntity)) {
			pEntity.setParent(null);
			return true;
		}
		return false;
	}

	public void detachChildren() {
		if (mChildren != null) {
			for (final IEntity child : mChildren) {
				child.setParent(null);
			}
			mChildren.clear();
		}
	}

	public boolean detachSelf() {
		return mParentEntity != null && mParentEntity.detachChild(this);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** Children detached during this update are not updated any more. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// Only the children are updated here; AndEngine's Entity also runs its own update handlers
		// and entity modifiers.
		if (mChildren != null && !mChildren.isEmpty()) {
			for (final IEntity child : mChildren.toArray(new IEntity[mChildren.size()])) {
				if (child.getParent() == this) {
					child.onUpdate(pSecondsElapsed);
				}
			}
		}
	}

	@Override
	public void onDraw(final GL10 pGL, final Camera pCamera) {
		if (mVisible) {
			onManagedDraw(pGL, pCamera);
		}
	}

	protected void onManagedDraw(final GL10 pGL, final Camera pCamera) {
		pGL.glPushMatrix();
		onApplyTransformations(pGL);
		doDraw(pGL, pCamera);
		if (mChildren != null && mChildrenVisible) {
			for (int i = 0; i < mChildren.size(); i++) {
				mChildren.get(i).onDraw(pGL, pCamera);
			}
		}
		pGL.glPopMatrix();
	}

	/**
	 * Rotates and scales about the entity's own origin; AndEngine's Entity turns and scales about
	 * its rotation and scale centres.
	 */
	protected void onApplyTransformations(final GL10 pGL) {
		pGL.glTranslatef(mX, mY, 0);
		pGL.glRotatef(mRotation, 0, 0, 1);
		pGL.glScalef(mScaleX, mScaleY, 1);
	}

	/** Nothing is drawn. */
	protected void doDraw(final GL10 pGL, final Camera pCamera) {
	}
}
