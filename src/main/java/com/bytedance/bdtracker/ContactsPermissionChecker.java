/*
 * Checks whether the app can write contacts. It inserts a throwaway raw contact and a
 * structured-name data row through the ContentResolver, then deletes both. The check passes only
 * when both inserts return positive ids and both deletes remove at least one row.
 */
package com.bytedance.bdtracker;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactsPermissionChecker implements PermissionChecker2 {
    public ContentResolver contentResolver;

    public ContactsPermissionChecker(ContentResolver resolver) {
        this.contentResolver = resolver;
    }

    public boolean checkContactsPermission() {
        ContentValues contentValues = new ContentValues();
        // The raw contact is inserted with no values, and the id parsed from its URI becomes the
        // raw_contact_id that links the name row to it.
        Uri con_uri = contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, contentValues);
        long rawContactsStructId = ContentUris.parseId(con_uri);
        contentValues.put("raw_contact_id", rawContactsStructId);
        contentValues.put("data1", "PERMISSION");
        contentValues.put("data2", "PERMISSION");
        contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        long contactsStructId = ContentUris.parseId(contentResolver.insert(ContactsContract.Data.CONTENT_URI, contentValues));
        if (rawContactsStructId > 0L && contactsStructId > 0L) {
            // The data row's delete runs first. The raw contact's delete is evaluated before
            // deleteFlag is tested, so the raw contact is removed even when the data delete
            // removed nothing.
            long deleteFlag = contentResolver.delete(ContactsContract.Data.CONTENT_URI, ContactsContract.Data._ID + "=?", new String[]{Long.toString(contactsStructId)});
            return contentResolver.delete(ContactsContract.RawContacts.CONTENT_URI, ContactsContract.RawContacts._ID + "=?", new String[]{Long.toString(rawContactsStructId)}) > 0 && deleteFlag > 0;
        }
        return false;
    }
}
