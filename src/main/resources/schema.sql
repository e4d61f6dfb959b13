-- The schema of every table, view and sequence the entities and the SQL use, in Derby's dialect.
-- The start runs it when the tables are missing; statements end with a semicolon at the end of a line.

-- begin base
-- end base

-- begin party-a
-- end party-a

-- begin party-b
-- end party-b

-- begin agreement
-- end agreement

-- begin rating-a
-- end rating-a

-- begin rating-b
-- end rating-b

-- begin srs
-- end srs

-- begin account
-- end account

-- begin external
-- end external

