// Stand-in for the AndEngine engine (not the engine itself): packs source rectangles into an atlas (binary tree).
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.Arrays;
import java.util.Comparator;

public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder {
	private final int mBorderSpacing;
	private final int mSourceSpacing;
	private final int mSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
		mBorderSpacing = pBorderSpacing;
		mSourceSpacing = pSourceSpacing;
		mSourcePadding = pSourcePadding;
	}

	/** Places every source (sizes[i] = {width, height}) inside the atlas, or throws naming one that does not fit. */
	public void pack(final int pAtlasWidth, final int pAtlasHeight, final String[] pNames, final int[][] pSizes) throws TextureAtlasBuilderException {
		// Each source takes its padding on all sides plus the spacing on its right and bottom; the free area
		// gets one spacing back, as the last source in a row or column needs none.
		final Node root = new Node(pAtlasWidth - 2 * mBorderSpacing + mSourceSpacing, pAtlasHeight - 2 * mBorderSpacing + mSourceSpacing);
		final Integer[] order = new Integer[pSizes.length];
		for (int i = 0; i < order.length; i++) {
			order[i] = i;
		}
		Arrays.sort(order, Comparator.comparingInt((Integer i) -> Math.max(pSizes[i][0], pSizes[i][1])).reversed());
		for (final int i : order) {
			final int w = pSizes[i][0] + 2 * mSourcePadding + mSourceSpacing;
			final int h = pSizes[i][1] + 2 * mSourcePadding + mSourceSpacing;
			if (!root.insert(w, h)) {
				throw new TextureAtlasBuilderException("Could not fit '" + pNames[i] + "' (" + pSizes[i][0] + "x" + pSizes[i][1] + ") with " + (pSizes.length - 1) + " other source(s) into a " + pAtlasWidth + "x" + pAtlasHeight + " atlas (border " + mBorderSpacing + ", spacing " + mSourceSpacing + ", padding " + mSourcePadding + ").");
			}
		}
	}

	private static class Node {
		final int mWidth, mHeight;
		Node mLeft, mRight;
		boolean mUsed;

		Node(final int pWidth, final int pHeight) {
			mWidth = pWidth;
			mHeight = pHeight;
		}

		boolean insert(final int pWidth, final int pHeight) {
			if (mLeft != null) {
				return mLeft.insert(pWidth, pHeight) || mRight.insert(pWidth, pHeight);
			}
			if (mUsed || pWidth > mWidth || pHeight > mHeight) {
				return false;
			}
			if (pWidth == mWidth && pHeight == mHeight) {
				mUsed = true;
				return true;
			}
			if (mWidth - pWidth > mHeight - pHeight) {
				mLeft = new Node(pWidth, mHeight);
				mRight = new Node(mWidth - pWidth, mHeight);
			} else {
				mLeft = new Node(mWidth, pHeight);
				mRight = new Node(mWidth, mHeight - pHeight);
			}
			return mLeft.insert(pWidth, pHeight);
		}
	}
}
