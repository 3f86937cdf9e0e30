#!/usr/bin/env python3
"""Writes src/main/assets/status-db.zip, the status-db the app unzips on first start
(StatusAppDatabaseCompanion.getDatabase; the asset name is R.string.font_name).

The schema is read from the app's own Room code, so the file always matches what the database
validates: the CREATE statements from com/garvolor/mersal/db/AppDatabaseOpenDelegate.java, the
version and identity hash from StatusAppDatabase_Impl.java. The rows are a few categories,
sub-categories, messages and search trends.
Run from the project root:  python3 build/make-status-db.py
"""
import os, re, sqlite3, tempfile, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
DB_DIR = os.path.join(ROOT, "src/main/java/com/garvolor/mersal/db")
OUT = os.path.join(ROOT, "src/main/assets/status-db.zip")


def java_strings(source, name):
    """The string literals of the Java constant `name` (a String or a String[])."""
    m = re.search(r"\b%s\s*=\s*(\{.*?\};|\".*?\";)" % name, source, re.S)
    return re.findall(r'"((?:[^"\\]|\\.)*)"', m.group(1))


delegate = open(os.path.join(DB_DIR, "AppDatabaseOpenDelegate.java"), encoding="utf-8").read()
impl = open(os.path.join(DB_DIR, "StatusAppDatabase_Impl.java"), encoding="utf-8").read()
version, identity = re.search(
    r"new AppDatabaseOpenDelegate\(this, (\d+), 3\), \"([0-9a-f]{32})\"", impl).groups()
schema = (java_strings(delegate, "STATUS_TABLES") + java_strings(delegate, "STATUS_FTS_TRIGGERS")
          + java_strings(delegate, "STATUS_DETAIL_VIEW"))

# (Id, Name, Order)
CATEGORIES = [
    ("JUMAA", "جمعة مباركة", 1),
    ("MORNING", "صباح الخير", 2),
    ("LOVE", "رسائل حب", 3),
]
# (Id, CategoryCode, SubCategoryCode, Name, Orders)
SUB_CATEGORIES = [
    (1, "MORNING", "MORNING_ROSES", "صباح الورد", 1),
    (2, "MORNING", "MORNING_LIGHT", "صباح النور", 2),
]
# (Id, Text, CategoryCode, SubCategoryCode, IsNew)
MESSAGES = [
    (1, "جمعة مباركة عليكم وعلى أحبابكم", "JUMAA", None, 0),
    (2, "اللهم في يوم الجمعة اجعلنا من السعداء", "JUMAA", None, 0),
    (3, "صباح الورد والياسمين", "MORNING", "MORNING_ROSES", 0),
    (4, "صباح الخير يا أجمل الناس", "MORNING", "MORNING_ROSES", 0),
    (5, "صباح النور والسرور", "MORNING", "MORNING_LIGHT", 0),
    (6, "صباحكم سعادة وراحة بال", "MORNING", None, 1),
    (7, "الحب أجمل ما في الحياة", "LOVE", None, 0),
    (8, "قلبي يحبك كل يوم أكثر", "LOVE", None, 1),
]
TRENDS = ["صباح", "جمعة", "حب"]

tmp = tempfile.mkdtemp()
path = os.path.join(tmp, "status-db")
db = sqlite3.connect(path)
for sql in schema:
    db.execute(sql)
db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", (identity,))
for cid, name, order in CATEGORIES:
    count = sum(1 for m in MESSAGES if m[2] == cid)
    new = sum(1 for m in MESSAGES if m[2] == cid and m[4])
    db.execute("INSERT INTO StatusMessageCategory VALUES (?,?,?,0,?,?,'')", (cid, name, order, count, new))
for sid, cat, code, name, orders in SUB_CATEGORIES:
    items = sum(1 for m in MESSAGES if m[3] == code)
    db.execute("INSERT INTO StatusMessageSubCategory VALUES (?,?,?,?,?,?)", (sid, cat, code, name, orders, items))
for mid, text, cat, sub, new in MESSAGES:
    db.execute("INSERT INTO StatusMessage VALUES (?,?,?,?,0,0,?,NULL,NULL)", (mid, text, cat, sub, new))
for title in TRENDS:
    db.execute("INSERT INTO SearchTrendModel VALUES (?)", (title,))
db.execute("PRAGMA user_version = %d" % int(version))
db.commit()
db.execute("VACUUM")
db.close()

os.makedirs(os.path.dirname(OUT), exist_ok=True)
entry = zipfile.ZipInfo("status-db", date_time=(1980, 1, 1, 0, 0, 0))
entry.compress_type = zipfile.ZIP_DEFLATED
with zipfile.ZipFile(OUT, "w") as z:
    z.writestr(entry, open(path, "rb").read())
os.remove(path)
os.rmdir(tmp)
print("wrote", os.path.relpath(OUT, ROOT), "(version %s, identity %s)" % (version, identity))
